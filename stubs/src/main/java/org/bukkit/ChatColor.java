// Stand-in for Bukkit's ChatColor: each prints as its section-sign code.
package org.bukkit;

public enum ChatColor
{
  BLACK('0'), DARK_AQUA('3'), DARK_RED('4'), GREEN('a'), AQUA('b'), MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

  private final char code;

  ChatColor(char code)
  {
    this.code = code;
  }

  public String toString()
  {
    return "\u00a7" + code;
  }
}
