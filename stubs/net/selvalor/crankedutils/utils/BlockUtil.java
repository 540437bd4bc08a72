// Stand-in for CrankedUtils.
package net.selvalor.crankedutils.utils;

import org.bukkit.block.Block;

public class BlockUtil {
    public static void setBlockFast(Block block, int id, byte data, boolean applyPhysics) { block.setTypeIdAndData(id, data, applyPhysics); }
    public static void setAir(Block block, boolean applyPhysics) { setBlockFast(block, 0, (byte) 0, applyPhysics); }
}
