// Stand-in for Bukkit's Player: new, at block (0, 64, 0); its messages print as [NAME] text.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public record Player(String getName, World getWorld, Set<String> operators)
  implements CommandSender
{
  public void sendMessage(String message)
  {
    System.out.println("[" + getName + "] " + message);
  }

  public boolean hasPermission(Permission perm)
  {
    // Ignores which permission is asked: operators hold all, others none, where Bukkit honours
    // each permission's default and grants.
    return operators.contains(getName);
  }

  public boolean performCommand(String command)
  {
    return Bukkit.getServer().dispatchCommand(this, command);
  }

  public Location getLocation()
  {
    return new Location(0, 64, 0);
  }

  public float getExp()
  {
    return 0;
  }

  public int getTotalExperience()
  {
    return 0;
  }

  public int getFoodLevel()
  {
    return 20;
  }

  public int getLevel()
  {
    return 0;
  }

  public String getDisplayName()
  {
    return getName;
  }

  public String getPlayerListName()
  {
    return getName;
  }
}
