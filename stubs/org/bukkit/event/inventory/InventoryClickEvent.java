// Bukkit 1.8.8 API stand-in.
package org.bukkit.event.inventory;

import lombok.*;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

@Getter @RequiredArgsConstructor
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int slot;
    private final InventoryAction action;
    @Setter private boolean cancelled;

    public Inventory getInventory() { return view.getTopInventory(); }
    /**
     * Always the top inventory; Bukkit gives the player's own inventory for clicks below it.
     */
    public Inventory getClickedInventory() { return view.getTopInventory(); }
    public ItemStack getCurrentItem() { return getInventory().getItem(slot); }
    public HumanEntity getWhoClicked() { return view.getPlayer(); }
    public void setResult(Result result) { cancelled = result == Result.DENY; }
}
