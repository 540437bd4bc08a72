// Bukkit 1.8.8 API stand-in.
package org.bukkit;

import lombok.*;

@AllArgsConstructor
public enum DyeColor {
    /**
     * Only GRAY, unlike Bukkit's full set.
     */
    GRAY((byte) 7);

    @Getter private final byte woolData;

    @Deprecated
    public byte getData() { return woolData; }
}
