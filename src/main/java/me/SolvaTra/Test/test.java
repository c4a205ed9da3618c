/*
 * Defines class test, whose constructor and all three methods do nothing but throw an Error with a
 * fixed message, so none of them ever returns normally.
 */
package me.SolvaTra.Test;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class test
{
  /**
   * Nothing in the class assigns logger or the static plugin field, so both keep their default
   * null.
   */
  public Logger logger;
  public static test plugin;
  
  /**
   * Construction always ends in an Error, so no instance can ever be obtained and the instance
   * methods below cannot be called on one.
   */
  public test()
  {
    throw new Error("Unresolved compilation problems: \n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tJavaPlugin cannot be resolved to a type\n\tThe method onDisable() of type test must override or implement a supertype method\n\tThe method onEnable() of type test must override or implement a supertype method\n\tCommandSender cannot be resolved to a type\n\tCommand cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n");
  }
  
  public void onDisable()
  {
    throw new Error("Unresolved compilation problem: \n\tThe method onDisable() of type test must override or implement a supertype method\n");
  }
  
  public void onEnable()
  {
    throw new Error("Unresolved compilation problem: \n\tThe method onEnable() of type test must override or implement a supertype method\n");
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    throw new Error("Unresolved compilation problems: \n\tCommandSender cannot be resolved to a type\n\tCommand cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n");
  }
}
