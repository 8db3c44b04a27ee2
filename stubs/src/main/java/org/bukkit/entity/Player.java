// Stand-in for the Bukkit API.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    public boolean op = true;
    private final PlayerInventory inventory = new PlayerInventory();
    private final World world = new World();

    public boolean isOp() {
        return op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Prints to standard output, colours stripped, instead of chatting to the client.
     */
    public void sendMessage(String message) {
        System.out.println(ChatColor.stripColor(message));
    }
}
