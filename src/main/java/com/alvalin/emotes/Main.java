/*
 * Lets players broadcast a configured emote action aimed at another online player, such as one
 * player punching another. onEnable registers two permissions, writes the default config (a
 * cooldown in seconds and a list of "name:verb" emote entries) and creates the cooldown map.
 * onCommand checks the sender, then handles help, info and reload before it validates the target,
 * checks the cooldown and looks up the emote. Cooldowns live only in memory, keyed by player name,
 * and onCommand relies on onEnable having created the map first.
 */
package com.alvalin.emotes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    
    Logger logger = this.getLogger();
    
    public static Main plugin;
    
    public Permission staff = new Permission("emote.staff");
    public Permission standard = new Permission("emote.player");
    
    /**
     * Ends in GOLD, so any text appended after it is gold unless it sets its own colour.
     */
    public String prefix = "" + ChatColor.GREEN + "|[" + ChatColor.DARK_PURPLE + "Emotes" + ChatColor.GREEN + "]| " + ChatColor.GOLD;
    /**
     * Maps a player name to the millisecond timestamp of that player's last successful emote; it
     * is rebuilt empty on every enable.
     */
    public HashMap<String, Long> cooldowns;
    
    @Override
    public void onEnable(){
        
        PluginDescriptionFile pdffile = this.getDescription();
        PluginManager pm = getServer().getPluginManager();
        
        pm.addPermission(staff);
        pm.addPermission(standard);

        logger.info(pdffile.getName() + " Version " + pdffile.getVersion() + " Has Been Enabled");
        
        initialiseConfig();
        
        this.cooldowns = new HashMap<String,Long>();
        
    }
    
    @Override
    public void onDisable(){
        
        PluginDescriptionFile pdffile = this.getDescription();
        PluginManager pm = getServer().getPluginManager();
        
        pm.removePermission(staff);
        pm.removePermission(standard);
        
        logger.info(pdffile.getName() + " Has Been Disabled");
        
    }
    
    public void initialiseConfig(){
        
        FileConfiguration config = getConfig();
        
        config.addDefault("Cooldown", 30);
        
        // Each entry is split on ":" in onCommand; the part before it is what players type and the
        // part after it is the verb shown in the broadcast.
        List<String> defaultemotes = Arrays.asList("punch:Punches", "kick:Kicks");
        config.addDefault("Emotes", defaultemotes);
        
        // Copying defaults makes saveConfig write the missing keys out on first run, while values
        // already present in the file are kept.
        config.options().copyDefaults(true);
        
        saveConfig();
        
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        
        // The label is the alias actually typed, so only these three names are handled here and
        // anything else falls through to the final return false.
        if(commandLabel.equalsIgnoreCase("e") || commandLabel.equalsIgnoreCase("emotions") || commandLabel.equalsIgnoreCase("emotion")){
            
            FileConfiguration config = getConfig();
            
            if(!(sender instanceof Player)){
                
                sender.sendMessage(ChatColor.RED + "You Must Be A Player To Use This Command!");
                
                return false;
                
            }
            
            Player player = (Player)sender;
            
            if(!player.hasPermission(standard) && !player.hasPermission(staff)){
                
                player.sendMessage(prefix + "Error!" + ChatColor.RED + "\nYou Do Not Have Valid Permission To Use This Command!");
                
                return false;
                
            }
            
            // The length check runs first, so args[0] is never read on an empty argument array.
            if(args.length == 0 || args[0].equalsIgnoreCase("help")){
                
                String emotes = "";
                
                for(String emote : config.getStringList("Emotes")){
                    
                    String emotestuff[] = emote.split(":");
                    
                    // With the defaults this builds "punch, kick, ", which the trim below cuts to
                    // "punch, kick"; with an empty list the string stays empty and the trim is
                    // skipped.
                    emotes = emotes + emotestuff[0] + ", ";
                    
                }
                
                // strip the trailing ", "
                if(emotes.length() >= 2){
                    emotes = emotes.substring(0, emotes.length() - 2);
                }
                            
                player.sendMessage(prefix + "Help!" 
                        + ChatColor.RED + "\nUsage:" 
                        + ChatColor.GREEN + "\n/e <emote> <player>" 
                        + ChatColor.RED + "\nExample:" 
                        + ChatColor.GREEN + "\n/e kick ExampleUser" 
                        + ChatColor.RED + "\nAvailable emotes:" 
                        + ChatColor.GREEN + "\n" + emotes 
                        + ChatColor.RED + "\nInfo: " 
                        + ChatColor.GREEN + "/e info");
                
                // Returning false makes Bukkit also send the command's usage text, so help and
                // info replies are followed by it.
                return false;
                
            }else if(args[0].equalsIgnoreCase("info")){
                
                player.sendMessage(prefix + "Info:" 
                        + ChatColor.GREEN + "\nCreator: "
                        + ChatColor.AQUA + "ExampleUser" 
                        + ChatColor.GREEN + "\nVersion: " 
                        + ChatColor.AQUA + this.getDescription().getVersion());
                
                return false;
                
            }else if(args[0].equalsIgnoreCase("reload")){
                
                // Either permission passes the gate above, but reloading needs the staff
                // permission.
                if(player.hasPermission(staff)){
                    
                    this.reloadConfig();
                
                    player.sendMessage(prefix + "Success!" 
                            + ChatColor.GREEN + "\nReloaded Plugin Config!");
                    
                }else{
                    
                    player.sendMessage(prefix + "Error!"
                            + ChatColor.RED + "\nYou Do Not Have Valid Permission To Reload This Plugin");
                    
                }
                
                return false;
                
            }else if(args.length == 1){
                
                player.sendMessage(prefix + "Invalid Usage!" 
                        + ChatColor.GREEN + "\nPlease specify emote + player name" 
                        + ChatColor.RED + "\nExample:" 
                        + ChatColor.GREEN + "\n/e kick ExampleUser");
                
                return false;
                
            }
            
            if(Bukkit.getPlayer(args[1]) == null){
                
                player.sendMessage(prefix + "Error!"
                        + ChatColor.RED + "\nSpecified Player Is Not Online!");
                
                return false;
                
            }
            
            int cooldownTime = config.getInt("Cooldown");
      
            if(cooldowns.containsKey(player.getName())) {
		// The stored time and the current time are both cut to whole seconds; for example, a last
		// use at 1,000,000 ms with a 30-second cooldown and a current time of 1,020,500 ms gives
		// 1030 - 1020 = 10 seconds left, and a cooldown of 0 never blocks.
		long secondsLeft = ((cooldowns.get(player.getName())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);
               if(secondsLeft>0) {
                    player.sendMessage(prefix + ChatColor.RED + "You cannot use another emote for " + ChatColor.GOLD + secondsLeft + ChatColor.RED + " seconds!");
                    return true;
                }
            }
            
            Player targetPlayer = Bukkit.getPlayer(args[1]);
                    
            // Names match case-insensitively and the first matching entry wins; an unknown emote
            // matches nothing, starts no cooldown and falls through to return false.
            for(String emote : config.getStringList("Emotes")){
                
                String emotestuff[] = emote.split(":");
                
                if(args[0].equalsIgnoreCase(emotestuff[0])){
                    
                    // Sent to every online player as "<sender> <verb> <target>", for example "...
                    // Punches ..." with both names in gold.
                    Bukkit.broadcastMessage(prefix + ChatColor.GOLD + player.getName() + " " + ChatColor.RED + emotestuff[1] + " " + ChatColor.GOLD + targetPlayer.getName());
                    
                    // The cooldown starts only after a successful broadcast, so failed attempts
                    // never lock the player out.
                    cooldowns.put(player.getName(), System.currentTimeMillis());
                    
                    return true;
                    
                }
                
            }
            
        }
        
        return false;
        
    }
    
}
