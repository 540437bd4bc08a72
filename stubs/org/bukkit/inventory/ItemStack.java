// Bukkit 1.8.8 API stand-in.
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.*;
import org.bukkit.inventory.meta.ItemMeta;

@Getter @AllArgsConstructor(access = AccessLevel.PRIVATE)
public class ItemStack implements Cloneable {
    private final Material type;
    @Setter private int amount;
    private final short durability;
    @Getter(AccessLevel.NONE) private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
    public ItemStack(Material type, int amount, short damage) { this(type, amount, damage, null); }

    public ItemMeta getItemMeta() { return meta == null ? Bukkit.getItemFactory().getItemMeta(type) : meta.clone(); }
    public boolean hasItemMeta() { return meta != null; }
    /**
     * Always returns true, while Bukkit returns false when the meta does not suit the material.
     */
    public boolean setItemMeta(ItemMeta itemMeta) { meta = itemMeta == null ? null : itemMeta.clone(); return true; }

    @Override
    public ItemStack clone() { return new ItemStack(type, amount, durability, meta == null ? null : meta.clone()); }
}
