// Stand-in for the LootTable plug-in: the tables are read once from loottables.yml beside it.
package net.selvalor.loottable;

import java.util.*;
import java.util.concurrent.ThreadLocalRandom;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.loottable.struct.LootTableType;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.Yaml;

public class LootTableAPI {
    private static Map<String, List<List<Object>>> tables;

    public static List<ItemStack> getAllLootFromLootTable(LootTableType type) {
        if (tables == null) tables = new Yaml().load(LootTableAPI.class.getClassLoader().getResourceAsStream("loottables.yml"));
        List<ItemStack> loot = new ArrayList<>();
        for (List<Object> entry : tables.get(type.name())) {
            ItemStack itemStack = new ItemStack(Material.valueOf((String) entry.get(0)), (Integer) entry.get(1));
            if (entry.size() > 2) {
                ItemMeta meta = itemStack.getItemMeta();
                meta.setDisplayName(CC.translate((String) entry.get(2)));
                itemStack.setItemMeta(meta);
            }
            loot.add(itemStack);
        }
        return loot;
    }

    public static ItemStack getRandomLootItem(LootTableType type) {
        List<ItemStack> loot = getAllLootFromLootTable(type);
        return loot.get(ThreadLocalRandom.current().nextInt(loot.size()));
    }
}
