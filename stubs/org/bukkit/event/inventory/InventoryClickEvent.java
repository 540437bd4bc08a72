// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.event.inventory;

import lombok.*;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

@Getter @RequiredArgsConstructor
public class InventoryClickEvent extends Event implements Cancellable {
    private final InventoryView view;
    private final int slot;
    private final InventoryAction action;
    @Setter private Result result = Result.DEFAULT;

    public Inventory getInventory() { return view.getTopInventory(); }
    public Inventory getClickedInventory() { return view.getTopInventory(); }
    public ItemStack getCurrentItem() { return getInventory().getItem(slot); }
    public HumanEntity getWhoClicked() { return view.getPlayer(); }
    public boolean isCancelled() { return result == Result.DENY; }
    public void setCancelled(boolean cancel) { result = cancel ? Result.DENY : Result.ALLOW; }
}
