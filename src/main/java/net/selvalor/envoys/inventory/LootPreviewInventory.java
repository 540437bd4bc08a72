/*
 * Builds a paged, six-row view of the items in the envoy loot table. A gray pane border frames
 * each page, arrows turn pages, a bed opens a new envoy menu, and loot entries fill the inner
 * slots in the order the loot table returns them. Clicks are cancelled by default. A player with
 * the admin permission who clicks a loot entry also has that item stack added to their own
 * inventory.
 */
package net.selvalor.envoys.inventory;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import java.util.Objects;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.loottable.LootTableAPI;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LootPreviewInventory {


    /**
     * Six rows give 54 slots; the border takes 9 + 9 + 2 × 4 = 26 of them, leaving 4 × 7 = 28
     * inner slots, which matches the page size of 28.
     */
    private final PaginatedGui envoyLootPreviewInventory = new PaginatedGui(6, 28, "Envoy Loot");

    public PaginatedGui getUI()
    {
        return envoyLootPreviewInventory;
    }

    public LootPreviewInventory()
    {

        envoyLootPreviewInventory.setDefaultClickAction(event -> {
            // disables interaction and movement
            event.setCancelled(true);
        });

        envoyLootPreviewInventory.getFiller().fillBorder(new GuiItem(createFillerItem())); // fill border with glass panes

        /*
            Builds previous item
         */
        ItemStack prevPage = new ItemBuilder(Material.ARROW, "&c<- Previous Page", new String[]{
                "&7Right-Click&7 to go to the previous page."}).colorize().build();

        /*
            Builds next item
         */
        ItemStack nextPage = new ItemBuilder(Material.ARROW, "&aNext Page ->", new String[]{
                "&7Right-Click&7 to go to the next page."}).colorize().build();

        // Set after fillBorder, so these bottom-row buttons replace the border panes at columns 1,
        // 9 and 5.
        envoyLootPreviewInventory.setItem(6, 1, new GuiItem(prevPage, event -> {
            envoyLootPreviewInventory.previous();
            event.setCancelled(true);
        }));

        envoyLootPreviewInventory.setItem(6, 9, new GuiItem(nextPage, event -> {
            envoyLootPreviewInventory.next();
            event.setCancelled(true);
        }));

        envoyLootPreviewInventory.updateItem(6, 5, new GuiItem(new ItemBuilder(Material.BED, "&cReturn to Slot Bot", new String[]{}).colorize().build(), event -> {
            event.getWhoClicked().closeInventory();
            EnvoyInventory envoyInventory = new EnvoyInventory();
            envoyInventory.getUI().open(event.getWhoClicked());
        }));

        // Null entries and entries without item meta are skipped, so they never appear in the
        // preview.
        LootTableAPI.getAllLootFromLootTable(LootTableType.ENVOY).stream().filter(Objects::nonNull)
                .filter(ItemStack::hasItemMeta)
                .forEach(itemStack -> {
                    envoyLootPreviewInventory.addItem(new GuiItem(itemStack, event -> {
                        if (event.getWhoClicked().hasPermission("cranked.admin")) {
                            event.getWhoClicked().getInventory().addItem(itemStack);
                        }
                    }));
                });



    }

    private ItemStack createFillerItem()
    {
        ItemStack fillerItem = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
        ItemMeta meta = fillerItem.getItemMeta();
        meta.setDisplayName(CC.translate("&cCranked&fPvP"));
        fillerItem.setItemMeta(meta);
        return fillerItem;

    }

}
