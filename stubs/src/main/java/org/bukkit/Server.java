// Stand-in for a Minecraft server and its console (see the README).
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
  implements CommandSender
{
  final Properties properties = new Properties();
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, Player> players = new LinkedHashMap<>();
  private final Set<String> operators = new HashSet<>();
  private final World world;

  public Server(File folder) throws Exception
  {
    File file = new File(folder, "server.properties");
    if (file.exists()) {
      try (FileReader reader = new FileReader(file))
      {
        properties.load(reader);
      }
    }
    world = new World(properties.getProperty("level-name", "world"), Difficulty.valueOf(properties.getProperty("difficulty", "easy").toUpperCase()));
    Bukkit.server = this;
  }

  public static void main(String[] args) throws Exception
  {
    Server server = new Server(new File("."));
    File plugins = new File("plugins");
    for (File jar : plugins.listFiles((folder, name) -> name.endsWith(".jar")))
    {
      server.pluginManager.loadPlugin(jar, plugins);
    }
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    while (server.console(Objects.requireNonNullElse(in.readLine(), "stop")));
  }

  // Runs one console line, false after stop; an error is printed, as a server logs it.
  public boolean console(String line)
  {
    String[] words = line.split(" ", 3);
    try
    {
      switch (words[0])
      {
        case "stop" -> pluginManager.disablePlugins();
        case "join" -> {
          players.put(words[1], new Player(words[1], world, operators));
          pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
        }
        case "op" -> operators.add(words[1]);
        case "as" -> players.get(words[1]).performCommand(words[2]);
        default -> dispatchCommand(this, line);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace(System.out);
    }
    return !line.equals("stop");
  }

  public boolean dispatchCommand(CommandSender sender, String line)
  {
    String[] words = line.split(" ");
    for (JavaPlugin plugin : pluginManager.getPlugins())
    {
      // Matches only the command names in plugin.yml, where Bukkit also matches their aliases and
      // checks each command's permission first.
      if (plugin.getDescription().getCommands().keySet().stream().anyMatch(words[0]::equalsIgnoreCase)) {
        if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
          // A false result prints just the slash and label, and ignores any usage text in
          // plugin.yml that Bukkit would send instead.
          sender.sendMessage("/" + words[0]);
        }
        return true;
      }
    }
    sender.sendMessage("Unknown command.");
    return false;
  }

  // As the console, the server prints what it is sent and holds every permission.
  public void sendMessage(String message)
  {
    System.out.println(message);
  }

  public boolean hasPermission(Permission perm)
  {
    return true;
  }

  public PluginManager getPluginManager()
  {
    return pluginManager;
  }

  public Player[] getOnlinePlayers()
  {
    return players.values().toArray(new Player[0]);
  }

  // Every player who has joined: no one leaves the stand-in.
  public Player[] getOfflinePlayers()
  {
    return getOnlinePlayers();
  }

  public int getMaxPlayers()
  {
    return Integer.parseInt(properties.getProperty("max-players", "20"));
  }
}
