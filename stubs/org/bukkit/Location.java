// Bukkit 1.8.8 API stand-in.
package org.bukkit;

import lombok.*;
import org.bukkit.block.Block;

@Getter @AllArgsConstructor @EqualsAndHashCode
public class Location implements Cloneable {
    private World world;
    /**
     * No yaw or pitch, unlike Bukkit's Location.
     */
    private double x, y, z;

    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public Block getBlock() { return world.getBlockAt(this); }
    public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }

    @Override
    public Location clone() { return new Location(world, x, y, z); }
}
