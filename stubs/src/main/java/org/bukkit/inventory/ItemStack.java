// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;

    public ItemStack(Material type) {
        this.type = type;
    }

    /**
     * Ignores the amount, unlike Bukkit, which stores it.
     */
    public ItemStack(Material type, int amount) {
        this(type);
    }

    public Material getType() {
        return type;
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && stack.type == type;
    }
}
