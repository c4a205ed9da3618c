// Stand-in for Bukkit's JavaPlugin: a plug-in's description and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin
{
  private PluginDescriptionFile description;
  private File configFile;
  private FileConfiguration config;

  public final void init(PluginDescriptionFile description, File dataFolder)
  {
    this.description = description;
    configFile = new File(dataFolder, "config.yml");
    reloadConfig();
  }

  public Server getServer()
  {
    return Bukkit.getServer();
  }

  public PluginDescriptionFile getDescription()
  {
    return description;
  }

  public FileConfiguration getConfig()
  {
    return config;
  }

  public void reloadConfig()
  {
    config = new FileConfiguration(configFile, getClass().getClassLoader().getResourceAsStream("config.yml"));
  }

  public void saveConfig()
  {
    // A write error here propagates unchecked, whereas Bukkit's saveConfig logs it and returns.
    config.save(configFile);
  }

  public void onEnable()
  {
  }

  public void onDisable()
  {
  }

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    return false;
  }

  public String toString()
  {
    return description.getName() + " v" + description.getVersion();
  }
}
