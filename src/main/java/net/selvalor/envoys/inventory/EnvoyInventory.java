/*
 * Builds the five-slot hopper menu shown by the envoy command: an information item in slot 1, a
 * loot preview button in slot 3 and gray filler panes in slots 0, 2 and 4. The default click
 * action cancels clicks so nothing can be taken out, and the preview button swaps this menu for a
 * new loot preview menu. The information item reads the envoy manager's active flag through the
 * static plugin instance when the menu is constructed, so showing a changed status needs a new
 * instance.
 */
package net.selvalor.envoys.inventory;

import dev.triumphteam.gui.components.GuiType;
import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import java.util.Arrays;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.envoys.EnvoyPlugin;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EnvoyInventory
{

    /**
     * The hopper type gives slots 0 to 4, and the constructor fills each of them.
     */
    private final Gui envoyInventory = new Gui(GuiType.HOPPER, "Cranked Envoys");

    public Gui getUI()
    {
        return envoyInventory;
    }

    public EnvoyInventory()
    {

        envoyInventory.setDefaultClickAction(event -> {
            // disables interaction and movement
            event.setCancelled(true);
        });

        envoyInventory.setItem(1, new GuiItem(createInformationItem()));
        // Closes this menu before opening the preview, and builds the preview anew on each click
        // so its loot list is read again.
        envoyInventory.setItem(3, new GuiItem(createPreviewLootItem(), event -> {
            event.getWhoClicked().closeInventory();
            LootPreviewInventory lootPreviewInventory = new LootPreviewInventory();
            lootPreviewInventory.getUI().open(event.getWhoClicked());

        }));
        envoyInventory.setItem(Arrays.asList(2, 0, 4), new GuiItem(createFillerItem())); // set indexes of 0, 2, 4 to filler
    }

    private ItemStack createPreviewLootItem()
    {

        ItemBuilder itemBuilder = new ItemBuilder(Material.CHEST, "&c&lEnvoy Loot", new String[]{
        });

        itemBuilder.setLore(Arrays.asList(
                "&7Click to view the contents of", "&7the envoy event rewards"
        ));

        return itemBuilder.colorize().build();

    }



    // creates the information item in the envoy inventory, describing envoys
    // and showing the current envoy status
    private ItemStack createInformationItem()
    {
        ItemBuilder itemBuilder = new ItemBuilder(Material.PAPER, "&e&lEnvoy Information", new String[]{
        });

        // if envoyManager is active
        // then the status will be active, if not, it will be inactive
        String active = EnvoyPlugin.getInstance().getEnvoyManager().isActive()? "&a&lACTIVE": "&c&lINACTIVE";

        itemBuilder.setLore(Arrays.asList(
                "&7Envoys are &fpassive &7events where", "&7players roam the &cwarzone &7to find",
                "&7and destroy &fcrates&7, which are filled", "&7with &euseful &7loot to begin your",
                "&7journey.", "", "&7While searching for &eenvoy &7crates,",
                "&7it is possible for you to be attacked", "&7by &cenemy &7players who are also searching",
                "&7for &eenvoy &7crates. Be aware, and &agood &7luck.", "", "&7Envoys occur every &f25-35 minutes", "",
                "&fEnvoy Status: " + active

        ));



        return itemBuilder.colorize().build();
    }

    private ItemStack createExitItem()
    {
        ItemStack exitItem = new ItemStack(Material.REDSTONE);
        ItemMeta meta = exitItem.getItemMeta();
        meta.setDisplayName(CC.translate("&cExit envoy inventory"));
        exitItem.setItemMeta(meta);
        return exitItem;
    }

    private ItemStack createFillerItem()
    {
        // Legacy stained glass panes take their colour from the damage value, here gray's wool
        // data.
        ItemStack fillerItem = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getWoolData());
        ItemMeta meta = fillerItem.getItemMeta();
        meta.setDisplayName(CC.translate("&cCranked&fPvP"));
        fillerItem.setItemMeta(meta);
        return fillerItem;
    }

}
