// Bukkit 1.8.8 API stand-in.
package org.bukkit;

import lombok.AllArgsConstructor;

/**
 * No range check, unlike Bukkit.
 */
@AllArgsConstructor
public final class Color {
    public static final Color WHITE = new Color(0xFFFFFF), YELLOW = new Color(0xFFFF00);

    private final int rgb;
}
