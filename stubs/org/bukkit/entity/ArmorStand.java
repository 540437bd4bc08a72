// Bukkit 1.8.8 API stand-in.
package org.bukkit.entity;

public interface ArmorStand extends Entity {
    void setGravity(boolean gravity);
    void setVisible(boolean visible);
    void setSmall(boolean small);
}
