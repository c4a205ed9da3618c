// Stand-in for Bukkit's PluginDescriptionFile: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
  private final Map<String, Object> yml;

  public PluginDescriptionFile(InputStream in)
  {
    yml = new Yaml().load(in);
  }

  public String getName()
  {
    // Gives the name as written, whereas Bukkit replaces its spaces with underscores.
    return yml.get("name").toString();
  }

  public String getVersion()
  {
    return yml.get("version").toString();
  }

  public String getMain()
  {
    return yml.get("main").toString();
  }

  public Map<String, Object> getCommands()
  {
    return (Map<String, Object>)yml.getOrDefault("commands", Map.of());
  }
}
