// Stand-in for CrankedUtils: no item pickups here, so a drop needs no protection.
package net.selvalor.crankedutils.utils;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerUtils {
    public static void dropProtectedItem(Player player, Location location, ItemStack itemStack, int seconds) {
        location.getWorld().dropItem(location, itemStack);
    }

    public static void giveOrDropProtectedItem(Player player, ItemStack itemStack, int seconds) {
        if (!player.getInventory().addItem(itemStack).isEmpty()) dropProtectedItem(player, player.getLocation(), itemStack, seconds);
    }
}
