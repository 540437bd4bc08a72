// Stand-in for CrankedUtils.
package net.selvalor.crankedutils.utils.items;

import java.util.*;
import java.util.stream.Collectors;
import lombok.Setter;
import net.selvalor.crankedutils.utils.CC;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private final Material material;
    private String name;
    @Setter private List<String> lore;
    private boolean glowing;

    public ItemBuilder(Material material, String name, String[] lore) {
        this.material = material;
        this.name = name;
        this.lore = Arrays.asList(lore);
    }

    public void setGlowing() { glowing = true; }

    public ItemBuilder colorize() {
        name = CC.translate(name);
        lore = lore.stream().map(CC::translate).collect(Collectors.toList());
        return this;
    }

    public ItemStack build() {
        ItemStack itemStack = new ItemStack(material);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        if (glowing) meta.addEnchant(Enchantment.DURABILITY, 1, true);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
