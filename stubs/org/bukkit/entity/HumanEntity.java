// Bukkit 1.8.8 API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.*;

public interface HumanEntity extends Entity, InventoryHolder {
    PlayerInventory getInventory();
    InventoryView openInventory(Inventory inventory);
    void closeInventory();
    boolean isSleeping();
    ItemStack getItemInHand();
    void setItemInHand(ItemStack item);
    boolean hasPermission(String name);
}
