// Stand-in for Bukkit's Difficulty, as server.properties names it.
package org.bukkit;

public enum Difficulty
{
  PEACEFUL, EASY, NORMAL, HARD
}
