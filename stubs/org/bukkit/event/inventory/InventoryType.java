// Bukkit 1.8.8 API stand-in.
package org.bukkit.event.inventory;

import lombok.*;

/**
 * Each constant holds only its default size, unlike Bukkit, where each also carries a default
 * title.
 */
@AllArgsConstructor
public enum InventoryType {
    CHEST(27), DISPENSER(9), WORKBENCH(10), BREWING(4), PLAYER(36), HOPPER(5);

    @Getter private final int defaultSize;
}
