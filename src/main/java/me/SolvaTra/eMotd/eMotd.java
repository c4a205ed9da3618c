/*
 * Bukkit plugin that sends a configurable message of the day. onEnable registers the join
 * listener, saves the default config and adds three permission nodes, which onDisable removes
 * again. onCommand serves /motd by expanding colour codes and placeholders in the configured MOTD
 * string for the calling player. /motdreload rereads the config file, so later /motd calls and
 * join messages use the new text.
 */
package me.SolvaTra.eMotd;

import java.util.Arrays;
import java.util.Calendar;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class eMotd
  extends JavaPlugin
{
  /**
   * Built during field initialisation with this plugin instance, before onEnable runs; onEnable
   * then registers it for events.
   */
  private PlayerListener PlayerListener = new PlayerListener(this);
  public final Logger logger = Logger.getLogger("Minecraft");
  public static eMotd plugin;
  
  /**
   * Undoes the permission additions made in onEnable, so a later enable can add the same node
   * names again.
   */
  public void onDisable()
  {
    this.logger.info("eMotd disabled!");
    
    getServer().getPluginManager().removePermission(new Permissions().canPerformCommand);
    getServer().getPluginManager().removePermission(new Permissions().motdOnJoin);
    getServer().getPluginManager().removePermission(new Permissions().canReloadPlugin);
  }
  
  public void onEnable()
  {
    PluginDescriptionFile pdfFile = getDescription();
    this.logger.info(pdfFile.getName() + " version " + pdfFile.getVersion());
    
    this.logger.info("eMotd enabled!");
    
    PluginManager pm = getServer().getPluginManager();
    pm.registerEvents(this.PlayerListener, this);
    // copyDefaults(true) merges the defaults from the config.yml bundled in the jar into the
    // loaded config. saveConfig then writes the result to the data folder and keeps values the
    // file already held.
    getConfig().options().copyDefaults(true);
    saveConfig();
    
    // PluginManager.addPermission throws IllegalArgumentException when a node with the same name
    // is already registered.
    pm.addPermission(new Permissions().canPerformCommand);
    pm.addPermission(new Permissions().motdOnJoin);
    pm.addPermission(new Permissions().canReloadPlugin);
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // commandLabel is the name or alias the sender typed, matched ignoring case, so any other
    // alias falls through both branches and only true is returned.
    if (commandLabel.equalsIgnoreCase("MOTD"))
    {
      // Only a Player holding eMotd.use gets the message; the console or a player without it gets
      // no reply here.
      if (sender instanceof Player && sender.hasPermission(new Permissions().canPerformCommand))
      {
        // The MOTD text is read from the config on every call, so a reload takes effect at once.
        // If neither the file nor the defaults hold MOTD, getString yields null and the replace
        // chain throws NullPointerException.
        Player player = (Player)sender;
        // Colour codes are translated before placeholders, so values inserted later, such as a
        // nickname containing &c, stay literal. &0 is handled first, then the regex turns &1-&9
        // and &a-&f into section-sign codes, e.g. &c becomes §c; only lower-case letters match.
        // Calendar fields are read from separate instances, so they can straddle a tick of the
        // clock. {month} counts from January as 1, {hour} is the 12-hour value and
        // {day_of_week} counts from Sunday as 1.
        player.sendMessage(getConfig().getString("MOTD").replace("{world}", player.getWorld().getName()).replaceAll("&0", ChatColor.BLACK.toString()).replaceAll("(&([a-f0-9]))", "§$2").replace("&l", ChatColor.BOLD.toString()).replace("&o", ChatColor.ITALIC.toString()).replace("&k", ChatColor.MAGIC.toString()).replace("&r", ChatColor.RESET.toString()).replace("&m", ChatColor.STRIKETHROUGH.toString()).replace("&n", ChatColor.UNDERLINE.toString()).replace("{exp}", String.valueOf(player.getExp())).replace("{totalexp}", String.valueOf(player.getTotalExperience())).replace("{food}", String.valueOf(player.getFoodLevel())).replace("{level}", String.valueOf(player.getLevel())).replace("{plugins}", Arrays.toString(Bukkit.getPluginManager().getPlugins())).replace("{difficulty}", player.getWorld().getDifficulty().name().toLowerCase()).replace("{hour}", String.valueOf(Calendar.getInstance().get(Calendar.HOUR))).replace("{hour_of_day}", String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))).replace("{minute}", String.valueOf(Calendar.getInstance().get(Calendar.MINUTE))).replace("{millisecond}", String.valueOf(Calendar.getInstance().get(Calendar.MILLISECOND))).replace("{second}", String.valueOf(Calendar.getInstance().get(Calendar.SECOND))).replace("{day_of_year}", String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR))).replace("{day_of_month}", String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))).replace("{day_of_week}", String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))).replace("{week_of_year}", String.valueOf(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR))).replace("{week_of_month}", String.valueOf(Calendar.getInstance().get(Calendar.WEEK_OF_MONTH))).replace("{month}", String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1)).replace("{xcord}", String.valueOf(player.getLocation().getBlockX())).replace("{ycord}", String.valueOf(player.getLocation().getBlockY())).replace("{zcord}", String.valueOf(player.getLocation().getBlockZ())).replace("{year}", String.valueOf(Calendar.getInstance().get(Calendar.YEAR))).replace("{unique_players}", String.valueOf(Bukkit.getServer().getOfflinePlayers().length)).replace("{maxonline}", String.valueOf(Bukkit.getServer().getMaxPlayers())).replace("{online}", String.valueOf(Bukkit.getServer().getOnlinePlayers().length)).replace("{worldtype}", Bukkit.getWorldType()).replace("{servername}", Bukkit.getName()).replace("{bukkitversion}", Bukkit.getBukkitVersion()).replace("{serverid}", Bukkit.getServerId()).replace("{serverip}", Bukkit.getIp()).replace("{nick}", player.getDisplayName()).replace("{player}", player.getName()).replace("{playerlistname}", player.getPlayerListName()));
      }
      else if (commandLabel.equalsIgnoreCase("MOTDRELOAD"))
      {
        sender.sendMessage(ChatColor.AQUA + "eMOTD reloaded!");
      }
    }
    else if (commandLabel.equalsIgnoreCase("MOTDRELOAD")) {
      // Unlike /motd, this branch accepts any sender, including the console, and checks only
      // eMotd.reload.
      if (sender.hasPermission(new Permissions().canReloadPlugin))
      {
        // Reads the config file from disk again; the defaults from the jar stay available to
        // getString.
        reloadConfig();
        
        sender.sendMessage("" + ChatColor.DARK_AQUA + ChatColor.BOLD + "eMotd " + ChatColor.AQUA + "Configuration Reloaded!" + ChatColor.GREEN + ChatColor.MAGIC);
      }
      else
      {
        sender.sendMessage(ChatColor.DARK_RED + "You do not have permission!");
      }
    }
    // Returning true in every case means Bukkit never prints the command's usage text, even for an
    // unmatched label or a refused permission.
    return true;
  }
  
  private String readLine(String string)
  {
    return null;
  }
}
