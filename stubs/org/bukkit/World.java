// Bukkit 1.8.8 API stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

/**
 * Only a few of Bukkit's World methods.
 */
public interface World {
    String getName();
    Block getBlockAt(Location location);
    Entity spawnEntity(Location location, EntityType type);
    <T extends Entity> T spawn(Location location, Class<T> clazz);
    Item dropItem(Location location, ItemStack item);
    Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);
}
