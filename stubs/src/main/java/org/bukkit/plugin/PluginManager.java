// Stand-in for Bukkit's PluginManager: plug-ins, event handlers and permissions.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
  private final List<JavaPlugin> plugins = new ArrayList<>();
  private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();
  private final Set<Permission> permissions = new HashSet<>();

  // Loads and enables the plug-in in a jar or classes folder; its data folder is folder/NAME.
  public void loadPlugin(File file, File folder) throws Exception
  {
    URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
    PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
    JavaPlugin plugin = (JavaPlugin)loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
    plugin.init(description, new File(folder, description.getName()));
    plugins.add(plugin);
    // Enables the plug-in at once, whereas Bukkit's loadPlugin only loads it and leaves enabling
    // to enablePlugin.
    plugin.onEnable();
  }

  public void disablePlugins()
  {
    plugins.forEach(JavaPlugin::onDisable);
  }

  public JavaPlugin[] getPlugins()
  {
    return plugins.toArray(new JavaPlugin[0]);
  }

  public void registerEvents(Listener listener, JavaPlugin plugin)
  {
    for (Method method : listener.getClass().getMethods())
    {
      if (method.isAnnotationPresent(EventHandler.class)) {
        handlers.add(Map.entry(method, listener));
      }
    }
  }

  public void callEvent(Object event) throws Exception
  {
    for (Map.Entry<Method, Listener> handler : handlers)
    {
      // Calls handlers in registration order and ignores the priority that Bukkit sorts them by.
      if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
        handler.getKey().invoke(handler.getValue(), event);
      }
    }
  }

  public void addPermission(Permission perm)
  {
    if (!permissions.add(perm)) {
      throw new IllegalArgumentException("The permission " + perm.getName() + " is already defined!");
    }
  }

  public void removePermission(Permission perm)
  {
    permissions.remove(perm);
  }
}
