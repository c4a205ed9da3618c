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
   * Built while fields are initialised, so the listener holds this plugin before onEnable
   * registers it.
   */
  private PlayerListener PlayerListener = new PlayerListener(this);
  public final Logger logger = Logger.getLogger("Minecraft");
  public static eMotd plugin;
  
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
    // Defaults are merged into the loaded config, and saveConfig then writes them out so missing
    // keys appear in the file.
    getConfig().options().copyDefaults(true);
    saveConfig();
    
    pm.addPermission(new Permissions().canPerformCommand);
    pm.addPermission(new Permissions().motdOnJoin);
    pm.addPermission(new Permissions().canReloadPlugin);
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // This compares the label actually typed, ignoring case, so any other alias falls through both
    // branches.
    if (commandLabel.equalsIgnoreCase("MOTD"))
    {
      if (sender instanceof Player && sender.hasPermission(new Permissions().canPerformCommand))
      {
        Player player = (Player)sender;
        // Colour codes are translated before placeholders, so values inserted later, such as a
        // nickname containing &c, stay literal. &0 is handled first, then the regex turns &1-&9
        // and &a-&f into section-sign codes, e.g. &c becomes §c; only lower-case letters match.
        // Calendar fields are read from separate instances, so they can straddle a tick of the
        // clock. {month} counts from January as 1, {hour} is the 12-hour value and
        // {day_of_week} counts from Sunday as 1.
        player.sendMessage(getConfig().getString("MOTD").replace("{world}", player.getWorld().getName()).replaceAll("&0", new StringBuilder().append(ChatColor.BLACK).toString()).replaceAll("(&([a-f0-9]))", "§$2").replace("&l", new StringBuilder().append(ChatColor.BOLD).toString()).replace("&o", new StringBuilder().append(ChatColor.ITALIC).toString()).replace("&k", new StringBuilder().append(ChatColor.MAGIC).toString()).replace("&r", new StringBuilder().append(ChatColor.RESET).toString()).replace("&m", new StringBuilder().append(ChatColor.STRIKETHROUGH).toString()).replace("&n", new StringBuilder().append(ChatColor.UNDERLINE).toString()).replace("{exp}", new StringBuilder().append(player.getExp()).toString()).replace("{totalexp}", new StringBuilder().append(player.getTotalExperience()).toString()).replace("{food}", new StringBuilder().append(player.getFoodLevel()).toString()).replace("{level}", new StringBuilder().append(player.getLevel()).toString()).replace("{plugins}", new StringBuilder().append(Arrays.toString(Bukkit.getPluginManager().getPlugins())).toString()).replace("{difficulty}", player.getWorld().getDifficulty().name().toLowerCase()).replace("{hour}", new StringBuilder(String.valueOf(Calendar.getInstance().get(10))).toString()).replace("{hour_of_day}", new StringBuilder(String.valueOf(Calendar.getInstance().get(11))).toString()).replace("{minute}", new StringBuilder(String.valueOf(Calendar.getInstance().get(12))).toString()).replace("{millisecond}", new StringBuilder(String.valueOf(Calendar.getInstance().get(14))).toString()).replace("{second}", new StringBuilder(String.valueOf(Calendar.getInstance().get(13))).toString()).replace("{day_of_year}", new StringBuilder(String.valueOf(Calendar.getInstance().get(6))).toString()).replace("{day_of_month}", new StringBuilder(String.valueOf(Calendar.getInstance().get(5))).toString()).replace("{day_of_week}", new StringBuilder(String.valueOf(Calendar.getInstance().get(7))).toString()).replace("{week_of_year}", new StringBuilder(String.valueOf(Calendar.getInstance().get(3))).toString()).replace("{week_of_month}", new StringBuilder(String.valueOf(Calendar.getInstance().get(4))).toString()).replace("{month}", new StringBuilder(String.valueOf(Calendar.getInstance().get(2) + 1)).toString()).replace("{xcord}", new StringBuilder().append(player.getLocation().getBlockX()).toString()).replace("{ycord}", new StringBuilder().append(player.getLocation().getBlockY()).toString()).replace("{zcord}", new StringBuilder().append(player.getLocation().getBlockZ()).toString()).replace("{year}", new StringBuilder(String.valueOf(Calendar.getInstance().get(1))).toString()).replace("{unique_players}", new StringBuilder(String.valueOf(Bukkit.getServer().getOfflinePlayers().length)).toString()).replace("{maxonline}", new StringBuilder(String.valueOf(Bukkit.getServer().getMaxPlayers())).toString()).replace("{online}", new StringBuilder(String.valueOf(Bukkit.getServer().getOnlinePlayers().length)).toString()).replace("{worldtype}", Bukkit.getWorldType()).replace("{servername}", Bukkit.getName()).replace("{bukkitversion}", Bukkit.getBukkitVersion()).replace("{serverid}", Bukkit.getServerId()).replace("{serverip}", Bukkit.getIp()).replace("{nick}", player.getDisplayName()).replace("{player}", player.getName()).replace("{playerlistname}", player.getPlayerListName()));
      }
      else if (commandLabel.equalsIgnoreCase("MOTDRELOAD"))
      {
        sender.sendMessage(ChatColor.AQUA + "eMOTD reloaded!");
      }
    }
    else if (commandLabel.equalsIgnoreCase("MOTDRELOAD")) {
      if (sender.hasPermission(new Permissions().canReloadPlugin))
      {
        reloadConfig();
        
        sender.sendMessage(new StringBuilder().append(ChatColor.DARK_AQUA).append(ChatColor.BOLD).append("eMotd ").append(ChatColor.AQUA).append("Configuration Reloaded!").append(ChatColor.GREEN).append(ChatColor.MAGIC).toString());
      }
      else
      {
        sender.sendMessage(ChatColor.DARK_RED + "You do not have permission!");
      }
    }
    return true;
  }
  
  private String readLine(String string)
  {
    return null;
  }
}
