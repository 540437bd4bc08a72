// Bukkit 1.8.8 API stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;

public interface Entity {
    Location getLocation();
    UUID getUniqueId();
    void remove();
    void setCustomName(String name);
    void setCustomNameVisible(boolean flag);
}
