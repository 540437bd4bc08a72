// Stand-in for CrankedUtils: tags an item with its custom-item key in the item's NBT.
package net.selvalor.crankedutils.utils;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class CustomItemUtils {
    private static final String KEY = "crankedCustomItem";

    public static ItemStack setCrankedCustomItem(ItemStack itemStack, String key) {
        net.minecraft.server.v1_8_R3.ItemStack nmsStack = CraftItemStack.asNMSCopy(itemStack);
        NBTTagCompound tag = nmsStack.hasTag() ? nmsStack.getTag() : new NBTTagCompound();
        tag.setString(KEY, key);
        nmsStack.setTag(tag);
        return CraftItemStack.asBukkitCopy(nmsStack);
    }

    public static boolean isCrankedCustomItem(ItemStack itemStack) { return !getCrankedCustomItem(itemStack).isEmpty(); }

    public static String getCrankedCustomItem(ItemStack itemStack) {
        net.minecraft.server.v1_8_R3.ItemStack nmsStack = CraftItemStack.asNMSCopy(itemStack);
        return nmsStack.hasTag() ? nmsStack.getTag().getString(KEY) : "";
    }
}
