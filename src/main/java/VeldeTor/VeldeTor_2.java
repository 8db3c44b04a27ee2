/*
 * Lets an operator mark two corner blocks with a wooden shovel and then counts the blocks in the
 * box between them. onPlayerInteract stores the left-click corner in posX1/posY1/posZ1 and the
 * right-click corner in posX2/posY2/posZ2, keyed by player. onCommand's "count" label hands out
 * the shovel, and its "c" label reads both corners, fills x, y and z with each axis's coordinate
 * range, and expands them into area. It then tallies air blocks and blocks matching each hotbar
 * slot 0 to 8. The arrays and counters are plugin fields shared by every caller, and "c" zeroes
 * them before it returns.
 */
package VeldeTor;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class VeldeTor_2 extends JavaPlugin implements Listener {

    public static VeldeTor_2 plugin;

    public VeldeTor_2() {
    }

    public void onEnable() {
        // Registers this instance as its own listener so that onPlayerInteract receives interact
        // events.
        getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     * Holds one x, y, z triple per selected block, and its length of 3,000,000 is the volume cap
     * checked in "c".
     */
    int[][] area = new int[3000000][3];
    /**
     * x, y and z hold each axis's coordinates in ascending order, and each length caps one side of
     * the box at 1,000,000 blocks.
     */
    int[] x = new int[1000000];
    int[] y = new int[1000000];
    int[] z = new int[1000000];
    /**
     * Sizes count the entries filled during "c" and must start at zero, because the fill loops
     * only increment them.
     */
    int xsize = 0;
    int ysize = 0;
    int zsize = 0;
    int air = 0;
    /**
     * slot[i] counts the selected blocks whose type equals the item type in hotbar slot i.
     */
    int[] slot = new int[9];
    /**
     * All three maps of a corner are written together, so "c" checks only the X map of each
     * corner.
     */
    HashMap<Player,Integer> posX2 = new HashMap<Player, Integer>();
    HashMap<Player,Integer> posY2 = new HashMap<Player, Integer>();
    HashMap<Player,Integer> posZ2 = new HashMap<Player, Integer>();
    HashMap<Player,Integer> posX1 = new HashMap<Player, Integer>();
    HashMap<Player,Integer> posY1 = new HashMap<Player, Integer>();
    HashMap<Player,Integer> posZ1 = new HashMap<Player, Integer>();

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        // Only the main-hand event is handled, so a click held with the shovel is processed once
        // and not again for the off hand.
        if (EquipmentSlot.HAND.equals(event.getHand())) {
            // isSimilar compares type and item data but not stack size, so any number of plain
            // wooden shovels qualifies.
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getPlayer().isOp() && event.getPlayer().getInventory().getItemInMainHand().isSimilar(new ItemStack(Material.WOOD_SPADE))) {
                posX2.put(player, event.getClickedBlock().getLocation().getBlockX());
                posY2.put(player, event.getClickedBlock().getLocation().getBlockY());
                posZ2.put(player, event.getClickedBlock().getLocation().getBlockZ());
                player.getInventory().setItemInMainHand(new ItemStack(Material.WOOD_SPADE, 1));
                player.sendMessage(ChatColor.AQUA + "Second position: " + event.getClickedBlock().getLocation().getBlockX() + " " + event.getClickedBlock().getLocation().getBlockY() + " " + event.getClickedBlock().getLocation().getBlockZ());
                // Cancelling keeps the click from also acting on the clicked block.
                event.setCancelled(true);
            } else if (event.getAction() == Action.LEFT_CLICK_BLOCK && event.getPlayer().isOp() && event.getPlayer().getInventory().getItemInMainHand().isSimilar(new ItemStack(Material.WOOD_SPADE, 1))) {
                posX1.put(player, event.getClickedBlock().getLocation().getBlockX());
                posY1.put(player, event.getClickedBlock().getLocation().getBlockY());
                posZ1.put(player, event.getClickedBlock().getLocation().getBlockZ());
                player.sendMessage(ChatColor.AQUA + "First position: " + event.getClickedBlock().getLocation().getBlockX() + " " + event.getClickedBlock().getLocation().getBlockY() + " " + event.getClickedBlock().getLocation().getBlockZ());
                event.setCancelled(true);
            }
        } else {
            return;
        }
    }

    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
        // The cast assumes the command comes from a player.
        Player player = (Player) sender;
        if (CommandLabel.equalsIgnoreCase("count")) {
            player.getInventory().setItemInMainHand(new ItemStack(Material.WOOD_SPADE, 1));
            player.sendMessage(ChatColor.DARK_GRAY + "First point = left click\nSecond point = right click");
        }
        if (CommandLabel.equalsIgnoreCase("c")) {
            // Without both corners the get calls below would return null and fail when unboxed.
            if (!posX2.containsKey(player) || !posX1.containsKey(player)) {
                player.sendMessage(ChatColor.RED + "Set both positions first.");
                return true;
            }
            // The subtraction is done in long so that extreme coordinates cannot overflow, and +1
            // makes the range inclusive, e.g. corners at x=12 and x=10 give dx=3.
            long dx = Math.abs((long) posX2.get(player) - posX1.get(player)) + 1;
            long dy = Math.abs((long) posY2.get(player) - posY1.get(player)) + 1;
            long dz = Math.abs((long) posZ2.get(player) - posZ1.get(player)) + 1;
            // Each side and the total volume are checked, e.g. 200 by 100 by 200 is 4,000,000
            // blocks and is rejected.
            if (dx > x.length || dy > y.length || dz > z.length || dx * dy * dz > area.length) {
                player.sendMessage(ChatColor.RED + "Selection is too large (max " + area.length + " blocks).");
                return true;
            }
            // Fills x from the smaller coordinate upward, e.g. corners 12 and 10 give x = 10, 11,
            // 12 and xsize = 3.
            for (int kx = 0; kx <= Math.abs(posX2.get(player) - posX1.get(player)); kx++) {
                x[kx] = Math.min(posX2.get(player), posX1.get(player)) + kx;
                xsize++;
            }
            for (int ky = 0; ky <= Math.abs(posY2.get(player) - posY1.get(player)); ky++) {
                y[ky] = Math.min(posY2.get(player), posY1.get(player)) + ky;
                ysize++;
            }
            for (int kz = 0; kz <= Math.abs(posZ2.get(player) - posZ1.get(player)); kz++) {
                z[kz] = Math.min(posZ2.get(player), posZ1.get(player)) + kz;
                zsize++;
            }
            // Expand the flat index into x/y/z coordinates of every block in the selection
            for (int ka = 0; ka < xsize * ysize * zsize; ka++) {
                // The flat index is ka = ix*(ysize*zsize) + iy*zsize + iz, e.g. with sizes 3, 2,
                // 4, ka=13 gives ix=13/8=1, iy=13/4%2=1, iz=13%4=1.
                area[ka][0] = x[ka / (ysize * zsize)];
                area[ka][1] = y[ka / zsize % ysize];
                area[ka][2] = z[ka % zsize];
            }
            for (int kk = 0; kk < xsize * ysize * zsize; kk++) {
                if (player.getWorld().getBlockAt(area[kk][0], area[kk][1], area[kk][2]).getType().equals(Material.AIR)) {
                    air += 1;
                }
                // Empty slots are skipped, and each slot is matched on its own, so two slots
                // holding the same material each count the same blocks.
                if (player.getInventory().getItem(0) != null) {
                    if (player.getWorld().getBlockAt(area[kk][0], area[kk][1], area[kk][2]).getType() == player.getInventory().getItem(0).getType()) {
                        slot[0] += 1;
                    }
                }
                if (player.getInventory().getItem(1) != null) {
                    if (player.getWorld().getBlockAt(area[kk][0], area[kk][1], area[kk][2]).getType() == player.getInventory().getItem(1).getType()) {
                        slot[1] += 1;
                    }
                }
                if (player.getInventory().getItem(2) != null) {
                    if (player.getWorld().getBlockAt(area[kk][0], area[kk][1], area[kk][2]).getType() == player.getInventory().getItem(2).getType()) {
                        slot[2] += 1;
                    }
                }
                if (player.getInventory().getItem(3) != null) {
                    if (player.getWorld().getBlockAt(area[kk][0], area[kk][1], area[kk][2]).getType() == player.getInventory().getItem(3).getType()) {
                        slot[3] += 1;
                    }
                }
                if (player.getInventory().getItem(4) != null) {
                    if (player.getWorld().getBlockAt(area[kk][0], area[kk][1], area[kk][2]).getType() == player.getInventory().getItem(4).getType()) {
                        slot[4] += 1;
                    }
                }
                if (player.getInventory().getItem(5) != null) {
                    if (player.getWorld().getBlockAt(area[kk][0], area[kk][1], area[kk][2]).getType() == player.getInventory().getItem(5).getType()) {
                        slot[5] += 1;
                    }
                }
                if (player.getInventory().getItem(6) != null) {
                    if (player.getWorld().getBlockAt(area[kk][0], area[kk][1], area[kk][2]).getType() == player.getInventory().getItem(6).getType()) {
                        slot[6] += 1;
                    }
                }
                if (player.getInventory().getItem(7) != null) {
                    if (player.getWorld().getBlockAt(area[kk][0], area[kk][1], area[kk][2]).getType() == player.getInventory().getItem(7).getType()) {
                        slot[7] += 1;
                    }
                }
                if (player.getInventory().getItem(8) != null) {
                    if (player.getWorld().getBlockAt(area[kk][0], area[kk][1], area[kk][2]).getType() == player.getInventory().getItem(8).getType()) {
                        slot[8] += 1;
                    }
                }
            }
            // The total is the product of the three side lengths, and the air count follows it.
            player.sendMessage(ChatColor.DARK_PURPLE + "You selected " + ChatColor.DARK_GREEN + ChatColor.BOLD + (xsize * ysize * zsize) + ChatColor.RESET + ChatColor.DARK_PURPLE + " blocks.\n Air: " + ChatColor.DARK_GREEN + ChatColor.BOLD + air);
            // Reports only slots whose item is a block material, naming it with the first letter
            // kept and the rest lowercased, e.g. STONE becomes Stone.
            for (int kc = 0; kc <= 8; kc++) {
                if (player.getInventory().getItem(kc) != null) {
                    if (player.getInventory().getItem(kc).getType().isBlock()) {
                        player.sendMessage(ChatColor.DARK_PURPLE + " " + player.getInventory().getItem(kc).getType().toString().charAt(0) + player.getInventory().getItem(kc).getType().toString().substring(1).toLowerCase() + ": " + ChatColor.DARK_GREEN + ChatColor.BOLD+ slot[kc]);
                    }
                }
                // Every slot counter is cleared, including those for empty or non-block slots, so
                // the next run starts from zero.
                slot[kc] = 0;
            }
            // Only the part of area written by this run is cleared, since the loop bound uses the
            // sizes before they are reset.
            for (int carea = 0; carea < xsize * ysize * zsize; carea++) {
                area[carea][0] = 0;
                area[carea][1] = 0;
                area[carea][2] = 0;
            }
            // Sizes must return to zero here, or the next run's fill loops would add to these
            // values and produce wrong indexes and totals.
            xsize = 0;
            ysize = 0;
            zsize = 0;
            air = 0;
            return true;
        }
        // Labels other than "c", including "count", reach here and return false.
        return false;
    }
}
