// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    /**
     * Only five of Bukkit's many materials exist here.
     */
    AIR(true), STONE(true), DIRT(true), WOOD_SPADE(false), STICK(false);

    private final boolean block;

    Material(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }
}
