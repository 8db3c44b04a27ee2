// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    /**
     * Starts empty: every position is air until set, unlike generated terrain.
     */
    private final Map<List<Integer>, Material> blocks = new HashMap<List<Integer>, Material>();

    public Block getBlockAt(int x, int y, int z) {
        return new Block(blocks, Arrays.asList(x, y, z));
    }
}
