/*
 * Registers envoy crate spawn points. When a player places a chest tagged as the "envoySetupChest"
 * custom item, the placement is cancelled and the block's location is added to the manager's
 * in-memory location list and to the "locations" string list in the plugin config, which is saved
 * at once. Crate spawning reads the in-memory list, and the config copy keeps the point across
 * restarts.
 */
package net.selvalor.envoys.listeners;

import java.util.ArrayList;
import java.util.List;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CustomItemUtils;
import net.selvalor.crankedutils.utils.serializer.location.LocationSerializerDeserializer;
import net.selvalor.envoys.EnvoyPlugin;
import net.selvalor.envoys.struct.EnvoyManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class AddCrateLocationListener implements Listener {

    private final EnvoyPlugin plugin;

    public AddCrateLocationListener(EnvoyPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void placeCrateEvent(BlockPlaceEvent event) {
        if (event.getItemInHand() == null) return;
        if (event.getItemInHand().getType() != Material.CHEST) return;
        if (!CustomItemUtils.getCrankedCustomItem(event.getItemInHand()).equals("envoySetupChest")) return;

        // Cancelling keeps the setup chest from staying as a block, so the spot remains air and
        // passes the air filter used when crates spawn.
        event.setCancelled(true);

        final Player player = event.getPlayer();
        final Location location = event.getBlockPlaced().getLocation();

        plugin.getEnvoyManager().getLocations().add(location);
        player.sendMessage(CC.translate(EnvoyManager.prefix + "&aAdded crate location at: &7" + LocationSerializerDeserializer.serialize(location)));
        player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 2.0f, 2.0f);

        final FileConfiguration yamlConfiguration = plugin.getConfig();
        final List<String> serializedLocations = new ArrayList<>();
        final String base64Location = LocationSerializerDeserializer.serialize(location);

        // Existing entries are copied first because set() below replaces the whole list; no
        // duplicate check is made here.
        if (yamlConfiguration.contains("locations")) {
            serializedLocations.addAll(yamlConfiguration.getStringList("locations"));
        }

        serializedLocations.add(base64Location);

        yamlConfiguration.set("locations", serializedLocations);
        plugin.saveConfig();
    }

}
