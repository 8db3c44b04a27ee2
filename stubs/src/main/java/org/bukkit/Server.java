// Stand-in for the Minecraft server: loads a plug-in and lets one op player act from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server, which is an interface, this class runs one plug-in for one op player
 * from lines of text.
 */
public class Server {
    public final Player player = new Player();
    private final PluginManager pluginManager = new PluginManager();
    private Map<String, Object> commands;
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.run(line.trim());
            } catch (InvocationTargetException e) {
                System.out.println(e.getCause());
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @SuppressWarnings("unchecked")
    public void load(File jar) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        commands = (Map<String, Object>) description.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    public void run(String line) throws Exception {
        String[] words = line.split(" +");
        if (line.startsWith("/")) {
            String label = words[0].substring(1);
            if (commands.containsKey(label)) {
                // The return value is ignored and the Command is empty, so a false result shows no
                // usage message as Bukkit would.
                plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 1, words.length));
            } else {
                System.out.println("Unknown command: " + label);
            }
        } else if (words[0].equals("setblock")) {
            block(words).setType(Material.valueOf(words[4]));
        } else if (words[0].equals("item")) {
            player.getInventory().setItem(Integer.parseInt(words[1]), new ItemStack(Material.valueOf(words[2])));
        } else if (words[0].equals("left") || words[0].equals("right")) {
            Action action = words[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
            pluginManager.callEvent(new PlayerInteractEvent(player, action, block(words), EquipmentSlot.HAND));
        } else if (!line.isEmpty()) {
            System.out.println("Unknown line: " + line);
        }
    }

    private Block block(String[] words) {
        return player.getWorld().getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
