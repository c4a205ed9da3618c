// Stand-in for Bukkit's static entry point to the running Server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
  /**
   * Each new Server overwrites this, whereas Bukkit's setServer refuses a second server.
   */
  static Server server;

  public static Server getServer()
  {
    return server;
  }

  public static PluginManager getPluginManager()
  {
    return server.getPluginManager();
  }

  public static String getWorldType()
  {
    return server.properties.getProperty("level-type", "DEFAULT");
  }

  public static String getName()
  {
    return "Bukkit stand-in";
  }

  public static String getBukkitVersion()
  {
    return "1.0";
  }

  public static String getServerId()
  {
    return server.properties.getProperty("server-id", "unnamed");
  }

  public static String getIp()
  {
    return server.properties.getProperty("server-ip", "");
  }
}
