// Stand-in for Bukkit's World: the stand-in server's one world.
package org.bukkit;

public record World(String getName, Difficulty getDifficulty)
{
}
