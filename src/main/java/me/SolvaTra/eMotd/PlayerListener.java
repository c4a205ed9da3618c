/*
 * Listens for player joins and, when the joining player holds the join permission, makes that
 * player run the motd command, so the message comes from the plugin's own command handler.
 */
package me.SolvaTra.eMotd;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permissible;

public class PlayerListener
  implements Listener
{
  public eMotd plugin;
  private static final Permissible sender = null;
  
  public PlayerListener(eMotd instance)
  {
    this.plugin = instance;
  }
  
  @EventHandler(priority=EventPriority.HIGHEST)
  public void onPlayerJoin(PlayerJoinEvent e)
  {
    // The command handler checks eMotd.use separately, so a player holding only eMotd.join gets
    // nothing.
    if (e.getPlayer().hasPermission(new Permissions().motdOnJoin)) {
      e.getPlayer().performCommand("motd");
    }
  }
}
