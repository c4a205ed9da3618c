/*
 * Holds the three permission nodes for using /motd, receiving it on join and reloading the config.
 */
package me.SolvaTra.eMotd;

import org.bukkit.permissions.Permission;

public class Permissions
{
  public Permission canPerformCommand = new Permission("eMotd.use");
  public Permission motdOnJoin = new Permission("eMotd.join");
  public Permission canReloadPlugin = new Permission("eMotd.reload");
}
