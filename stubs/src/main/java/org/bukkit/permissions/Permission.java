// Stand-in for Bukkit's Permission: held by operators only, as a new Permission is in Bukkit.
package org.bukkit.permissions;

public record Permission(String getName)
{
}
