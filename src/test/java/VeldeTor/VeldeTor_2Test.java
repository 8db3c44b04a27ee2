/*
 * Loads the plug-in built into target/classes into the stub Server, types lines at it as the one
 * player, and compares what it prints on standard output with the expected text. JUnit makes a new
 * instance per test, so each test gets a fresh server, world and empty hotbar.
 */
package VeldeTor;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class VeldeTor_2Test {

    final PrintStream stdout = System.out;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server = new Server();

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        server.load(new File("target/classes"));
    }

    @After
    public void stop() {
        System.setOut(stdout);
    }

    /**
     * Clears out first so the result holds only what these lines printed; each line uses one of
     * Server.run's forms, such as /count or left x y z.
     */
    String type(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString();
    }

    @Test
    public void countHandsTheSpadeOver() throws Exception {
        assertEquals("First point = left click\nSecond point = right click\n", type("/count"));
        assertEquals(Material.WOOD_SPADE, server.player.getInventory().getItemInMainHand().getType());
    }

    @Test
    public void clicksWithTheSpadeSetTheCorners() throws Exception {
        assertEquals("", type("left 1 2 3"));
        type("/count");
        assertEquals("First position: 1 2 3\nSecond position: -4 5 6\n", type("left 1 2 3", "right -4 5 6"));
        out.reset();
        // Sent directly because Server.run always clicks with the main hand; an off-hand click
        // must print nothing.
        server.getPluginManager().callEvent(new PlayerInteractEvent(server.player, Action.LEFT_CLICK_BLOCK, server.player.getWorld().getBlockAt(0, 0, 0), EquipmentSlot.OFF_HAND));
        assertEquals("", out.toString());
        server.player.op = false;
        assertEquals("", type("right 0 0 0"));
    }

    @Test
    public void cCountsAllAirAndEachHotbarBlock() throws Exception {
        type("/count", "left 0 0 0");
        assertEquals("Set both positions first.\n", type("/c"));
        // Corners (2,1,1) and (0,0,0) enclose 3 by 2 by 2 = 12 blocks: stone at (0,0,0) and
        // (2,1,1), dirt at (1,1,0), the rest air; (3,0,0) and (0,2,0) lie outside, and the stick
        // in the hotbar is not listed.
        type("item 1 STONE", "item 2 DIRT", "item 3 STICK", "setblock 0 0 0 STONE", "setblock 2 1 1 STONE",
                "setblock 1 1 0 DIRT", "setblock 3 0 0 STONE", "setblock 0 2 0 DIRT", "left 2 1 1", "right 0 0 0");
        String counts = "You selected 12 blocks.\n Air: 9\n Stone: 2\n Dirt: 1\n";
        assertEquals(counts, type("/c"));
        assertEquals(counts, type("/c"));
    }

    @Test
    public void cRefusesABoxOfMoreThanThreeMillionBlocks() throws Exception {
        String tooLarge = "Selection is too large (max 3000000 blocks).\n";
        // 1001 × 1001 × 3 = 3006003 blocks, just over the limit.
        type("/count", "left 0 0 0", "right 1000 1000 2");
        assertEquals(tooLarge, type("/c"));
        type("right 1000000 0 0");
        assertEquals(tooLarge, type("/c"));
    }
}
