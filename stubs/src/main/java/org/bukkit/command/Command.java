// Stand-in for Bukkit's Command: eMotd reads nothing of it.
package org.bukkit.command;

public class Command
{
}
