/*
 * Opens envoy crates. A left or right click on a chest whose location is in the manager's current
 * crate list removes that crate and its name stand, lowers the remaining count by one, adds to the
 * player's envoys-opened stat and drops three random ENVOY loot items at the spot. When the count
 * reaches zero, the whole event is ended.
 */
package net.selvalor.envoys.listeners;

import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.envoys.EnvoyPlugin;
import net.selvalor.leaderboards.LeaderboardsAPI;
import net.selvalor.loottable.LootTableAPI;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class OpenEnvoyCrateListener implements Listener {

    private final EnvoyPlugin plugin;

    public OpenEnvoyCrateListener(EnvoyPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void openEnvoyCrate(PlayerInteractEvent event) {
        if (event.getAction() != Action.LEFT_CLICK_BLOCK && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (event.getClickedBlock().getType() != Material.CHEST) return;

        final Location clickedBlockLocation = event.getClickedBlock().getLocation();
        if (plugin.getEnvoyManager().isActive()) {
            // The match uses Location equality against the block-aligned locations stored by
            // handleCrateSpawning, so only the exact crate block counts.
            if (plugin.getEnvoyManager().getCurrentChests().contains(clickedBlockLocation)) {
                // Cancelling blocks the normal chest interaction, so players get loot drops
                // instead of a chest inventory.
                event.setCancelled(true);

                plugin.getEnvoyManager().removeCrateAt(clickedBlockLocation);
                plugin.getEnvoyManager().setRemainingCrates(plugin.getEnvoyManager().getRemainingCrates() - 1);

                final Player player = event.getPlayer();

                player.playSound(player.getLocation(), Sound.FIZZ, 2.0f, 2.0f);

                LeaderboardsAPI.getPlayerStats(player.getUniqueId()).incrementEnvoysOpened();

                PlayerUtils.dropProtectedItem(player, clickedBlockLocation, LootTableAPI.getRandomLootItem(LootTableType.ENVOY), 15);
                PlayerUtils.dropProtectedItem(player, clickedBlockLocation, LootTableAPI.getRandomLootItem(LootTableType.ENVOY), 15);
                PlayerUtils.dropProtectedItem(player, clickedBlockLocation, LootTableAPI.getRandomLootItem(LootTableType.ENVOY), 15);

                // For example, with 7 spawned crates the seventh opening takes the count from 1 to
                // 0 and ends the event, which also clears any chests still tracked.
                if (plugin.getEnvoyManager().getRemainingCrates() <= 0) {
                    plugin.getEnvoyManager().endEnvoyEvent();
                }
            }
        }

    }

}
