// Bukkit 1.8.8 API stand-in.
package org.bukkit;

import lombok.*;

@AllArgsConstructor
public enum Material {
    /**
     * Only some of Bukkit's materials.
     */
    AIR(0), STONE(1), TNT(46), TORCH(50), CHEST(54), STAINED_GLASS_PANE(160), ARROW(262), COAL(263), DIAMOND(264),
    IRON_INGOT(265), GOLD_INGOT(266), DIAMOND_SWORD(276), DIAMOND_HELMET(310), GOLDEN_APPLE(322), REDSTONE(331),
    PAPER(339), BED(355), ENDER_PEARL(368), EXP_BOTTLE(384), EMERALD(388);

    @Getter private final int id;

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) return material;
        }
        return null;
    }
}
