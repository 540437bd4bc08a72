// Bukkit 1.8.8 API stand-in.
package org.bukkit.block;

import org.bukkit.*;

/**
 * Few of Bukkit's Block methods.
 */
public interface Block {
    Material getType();
    Location getLocation();
    @Deprecated
    boolean setTypeIdAndData(int type, byte data, boolean applyPhysics);
}
