// Stand-in for Bukkit's FileConfiguration: a YAML file's values over a plug-in's defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
  private final Map<String, Object> values = new LinkedHashMap<>();
  private final Map<String, Object> defaults = new HashMap<>();

  public FileConfiguration(File file, InputStream defaults)
  {
    try
    {
      if (file.exists()) {
        values.putAll(new Yaml().load(Files.readString(file.toPath())));
      }
      this.defaults.putAll(new Yaml().load(defaults));
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  // Stands for its own options: copyDefaults is the one called.
  public FileConfiguration options()
  {
    return this;
  }

  public void copyDefaults(boolean copy)
  {
    if (copy) {
      defaults.forEach(values::putIfAbsent);
    }
  }

  public String getString(String path)
  {
    // Looks up top-level keys only, whereas Bukkit also follows dotted paths into nested sections.
    return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
  }

  public void save(File file)
  {
    try
    {
      file.getParentFile().mkdirs();
      Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }
}
