// Stand-in for the Bukkit API.
package org.bukkit.block;

import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final Map<List<Integer>, Material> blocks;
    private final List<Integer> at;

    public Block(Map<List<Integer>, Material> blocks, List<Integer> at) {
        this.blocks = blocks;
        this.at = at;
    }

    public Material getType() {
        Material type = blocks.get(at);
        return type == null ? Material.AIR : type;
    }

    public void setType(Material type) {
        blocks.put(at, type);
    }

    /**
     * The location carries no world, unlike Bukkit's.
     */
    public Location getLocation() {
        return new Location(at.get(0), at.get(1), at.get(2));
    }
}
