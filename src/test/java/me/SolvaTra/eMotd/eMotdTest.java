/*
 * Loads the eMotd plug-in from target/classes into a test Server and checks the exact text that
 * console lines print. Before each test, output is captured and the server gets a fresh temporary
 * folder. Alex and Steve then join, and Steve is made operator. console() clears the capture, runs
 * its lines and returns what was printed.
 */
package me.SolvaTra.eMotd;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Calendar;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.permissions.Permission;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class eMotdTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private Server server;
  private Path config;

  @Before
  public void enable() throws Exception
  {
    // Players and the console all print to System.out, so this buffer captures every reply.
    System.setOut(new PrintStream(out, true, "UTF-8"));
    server = new Server(folder.getRoot());
    server.getPluginManager().loadPlugin(new File("target/classes"), folder.getRoot());
    config = folder.getRoot().toPath().resolve("eMotd/config.yml");
    // Steve becomes operator only after joining, so the greeting test joins both players again.
    console("join Alex", "join Steve", "op Steve");
  }

  private String console(String... lines) throws Exception
  {
    out.reset();
    for (String line : lines)
    {
      server.console(line);
    }
    return out.toString("UTF-8");
  }

  private static String steveMotd()
  {
    Calendar now = Calendar.getInstance();
    // Calendar months start at zero, hence the +1, and neither the day nor the month is
    // zero-padded.
    return "[Steve] §6Welcome, §lSteve§r! Today is " + now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + ". Plugins: [eMotd v1.0]\n";
  }

  @Test
  public void enableWritesConfigAndAddsPermissions() throws Exception
  {
    assertEquals(Files.readString(Path.of("target/classes/config.yml")), Files.readString(config));
    for (String name : new String[] { "eMotd.use", "eMotd.join", "eMotd.reload" })
    {
      // The server's PluginManager throws on a duplicate, so each throw proves that enabling added
      // that permission.
      assertThrows(IllegalArgumentException.class, () -> Bukkit.getPluginManager().addPermission(new Permission(name)));
    }
  }

  @Test
  public void motdFillsCodesAndPlaceholdersForOperatorsOnly() throws Exception
  {
    // Alex and the console print nothing, and only the operator Steve gets the MOTD.
    assertEquals(steveMotd(), console("as Steve motd", "as Alex motd", "motd"));
  }

  @Test
  public void reloadShowsEditedConfigOrRefuses() throws Exception
  {
    Files.writeString(config, "MOTD: '&bHi {player}'");
    assertEquals("[Alex] §4You do not have permission!\n[Steve] §3§leMotd §bConfiguration Reloaded!§a§k\n[Steve] §bHi Steve\n", console("as Alex motdreload", "as Steve motdreload", "as Steve motd"));
  }

  @Test
  public void joinSendsMotdToOperatorsOnly() throws Exception
  {
    assertEquals(steveMotd(), console("join Alex", "join Steve"));
  }

  @Test
  public void disableRemovesUseAndReloadPermissions() throws Exception
  {
    console("stop");
    // These calls throw on duplicates, so the test passes only if stop removed both permissions.
    Bukkit.getPluginManager().addPermission(new Permission("eMotd.use"));
    Bukkit.getPluginManager().addPermission(new Permission("eMotd.reload"));
  }
}
