// Stand-in for the 1.8.8 server's item stack, for triumph-gui.
package net.minecraft.server.v1_8_R3;

import lombok.AllArgsConstructor;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer.Meta;

@AllArgsConstructor
public class ItemStack {
    /**
     * Unlike the server class, this wraps a Bukkit stack.
     */
    public final org.bukkit.inventory.ItemStack stack;

    public boolean hasTag() { return getTag() != null; }
    public NBTTagCompound getTag() { return ((Meta) stack.getItemMeta()).tag; }

    public void setTag(NBTTagCompound tag) {
        Meta meta = (Meta) stack.getItemMeta();
        meta.tag = tag;
        stack.setItemMeta(meta);
    }
}
