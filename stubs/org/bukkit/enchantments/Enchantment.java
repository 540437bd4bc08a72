// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.enchantments;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public abstract class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment(34) { };

    private final int id;
}
