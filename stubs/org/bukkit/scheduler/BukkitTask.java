// Bukkit 1.8.8 API stand-in.
package org.bukkit.scheduler;

public interface BukkitTask {
    void cancel();
}
