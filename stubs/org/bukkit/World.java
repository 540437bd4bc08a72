// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit;

import java.util.Collection;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();
    Block getBlockAt(Location location);
    Entity spawnEntity(Location location, EntityType type);
    <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;
    Item dropItem(Location location, ItemStack item);
    Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);
}
