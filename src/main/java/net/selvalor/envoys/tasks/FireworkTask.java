/*
 * Each run asks the plug-in's EnvoyManager to spawn a firework for every entry in its current
 * chests.
 */
package net.selvalor.envoys.tasks;

import net.selvalor.envoys.EnvoyPlugin;
import net.selvalor.envoys.struct.EnvoyManager;

import org.bukkit.scheduler.BukkitRunnable;

public class FireworkTask extends BukkitRunnable {

    @Override
    public void run() {
        final EnvoyManager envoyManager = EnvoyPlugin.getInstance().getEnvoyManager();
        envoyManager.getCurrentChests().forEach(envoyManager::spawnFirework);
    }
}
