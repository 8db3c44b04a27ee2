// Stand-in for the Bukkit API: the hotbar, whose slot 0 is the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    /**
     * Slot 0 is always the main hand; no held slot is chosen.
     */
    private final ItemStack[] hotbar = new ItemStack[9];

    public ItemStack getItem(int slot) {
        return hotbar[slot];
    }

    public void setItem(int slot, ItemStack item) {
        hotbar[slot] = item;
    }

    public ItemStack getItemInMainHand() {
        return hotbar[0] == null ? new ItemStack(Material.AIR) : hotbar[0];
    }

    public void setItemInMainHand(ItemStack item) {
        hotbar[0] = item;
    }
}
