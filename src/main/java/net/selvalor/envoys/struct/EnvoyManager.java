/*
 * Runs the envoy event lifecycle. startEnvoyEvent ends any running event, picks free configured
 * locations, places chests with floating name stands and fireworks, and announces the crate count.
 * endEnvoyEvent broadcasts, removes the remaining chests and stands, and stops the repeating
 * firework task. The remaining-crate count and chest list are shared with the crate-opening
 * listener. The last start time feeds the five-minute cooldown check and the countdown placeholder
 * shown in holograms.
 */
package net.selvalor.envoys.struct;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import net.selvalor.crankedutils.utils.BlockUtil;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.TimeUtils;
import net.selvalor.envoys.EnvoyPlugin;
import net.selvalor.envoys.language.Language;
import net.selvalor.envoys.tasks.FireworkTask;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class EnvoyManager implements PlaceholderReplacer {

    public static String prefix = "&d&lEnvoys &8➥ ";

    private final EnvoyPlugin plugin;
    @Getter
    private long lastEnvoyTime;
    @Getter
    @Setter
    private int remainingCrates = 0;
    @Getter
    @Setter
    private boolean active;
    private FireworkTask fireworkTask;

    @Getter
    @Setter
    private List<Location> locations = new ArrayList<>();
    @Getter
    @Setter
    private List<Location> currentChests = new ArrayList<>();

    /**
     * The start time is set here, so canSpawnEnvoy stays false for the first five minutes after
     * the manager is created.
     */
    public EnvoyManager(EnvoyPlugin plugin) {
        this.plugin = plugin;
        this.active = false;
        this.updateLastEnvoyTime();
    }

    public void handleCrateSpawning() {
        // Locations are snapped to block coordinates before distinct(), so repeated entries for
        // one block collapse into one. Only blocks that are currently air in loaded worlds remain.
        final List<Location> availableLocations = locations.stream()
                .filter(Objects::nonNull)
                .filter(location -> location.getWorld() != null)
                .map(location -> location.getBlock().getLocation())
                .filter(location -> location.getBlock().getType() == Material.AIR)
                .distinct()
                .collect(Collectors.toList());

        currentChests.clear();
        remainingCrates = 0;

        // With 30 players online this gives 30 / 3 = 10 crates. At 15 or fewer players it is a
        // flat 7, and 16 players gives 16 / 3 = 5.
        final int crates = Bukkit.getOnlinePlayers().size() > 15 ? Bukkit.getOnlinePlayers().size() / 3 : 7;
        final int cratesToSpawn = Math.min(crates, availableLocations.size());

        for (int i = 0; i < cratesToSpawn; i++) {
            // Removing the picked entry samples without replacement, so no block gets two crates
            // in one event.
            final Location crateLocation = availableLocations.remove(ThreadLocalRandom.current().nextInt(availableLocations.size()));

            BlockUtil.setBlockFast(crateLocation.getBlock(), Material.CHEST.getId(), (byte) 0, false);
            currentChests.add(crateLocation);
            remainingCrates++;

            // The 0.5 offsets centre the stand on the block, which is the point
            // removeNearbyHologram searches around.
            final ArmorStand armorStand = (ArmorStand) crateLocation.getWorld().spawnEntity(crateLocation.clone().add(0.5, 0.1, 0.5), EntityType.ARMOR_STAND);
            armorStand.setCustomName(CC.translate("&6✧ &e&lEnvoy Crate &6✧"));
            armorStand.setCustomNameVisible(true);
            armorStand.setGravity(false);
            armorStand.setVisible(false);
            armorStand.setSmall(true);

            spawnFirework(crateLocation);
        }

        // The repeating firework task starts only when at least one crate was placed, running
        // right away and then every 100 ticks.
        if (remainingCrates == 0) return;

        fireworkTask = new FireworkTask();
        fireworkTask.runTaskTimer(plugin, 0, 100L);
    }

    public void spawnFirework(Location crateLocation) {
        final Firework firework = crateLocation.getWorld().spawn(crateLocation.clone().add(0.5, 0, 0.5), Firework.class);
        final FireworkMeta fireworkMeta = firework.getFireworkMeta();
        fireworkMeta.addEffect(FireworkEffect.builder().withColor(Color.YELLOW).withFade(Color.WHITE).with(FireworkEffect.Type.BALL_LARGE).flicker(true).withTrail().build());
        firework.setFireworkMeta(fireworkMeta);
        fireworkMeta.setPower(5);
        // The firework is detonated after 20 ticks instead of flying its full course.
        Bukkit.getScheduler().runTaskLater(EnvoyPlugin.getInstance(), firework::detonate, 20L);
    }

    public void handleCrateRemoving() {
        // The loop walks a copy because removeCrateAt deletes from currentChests. Chests already
        // replaced by other blocks are skipped, and the clear drops them anyway.
        new ArrayList<>(currentChests).stream()
                .filter(location -> location.getBlock().getType() == Material.CHEST)
                .forEach(this::removeCrateAt);
        currentChests.clear();
    }

    public void removeCrateAt(Location location) {
        BlockUtil.setAir(location.getBlock(), false);
        removeNearbyHologram(location);
        currentChests.remove(location);
    }

    public void removeNearbyHologram(Location location) {

        // The small box around the block centre catches the name stand placed by
        // handleCrateSpawning; any armor stand inside it is removed.
        for (final Entity entity : location.getWorld().getNearbyEntities(location.clone().add(0.5, 0, 0.5), 0.3, 0.6, 0.3)) {
            if (!(entity instanceof ArmorStand)) continue;

            entity.remove();
        }

    }

    public void endEnvoyEvent() {
        setActive(false);
        plugin.getServer().getOnlinePlayers().stream()
                .filter(Objects::nonNull)
                .forEach(player -> player.sendMessage(CC.translate(prefix + "&cThe previous envoy event has ended")));
        handleCrateRemoving();

        remainingCrates = 0;

        if (fireworkTask != null) {
            fireworkTask.cancel();
            fireworkTask = null;
        }
    }

    public void startEnvoyEvent() {
        if (isActive()) {
            System.out.println("[Envoy] Stopping previous envoy to start a new one");
            endEnvoyEvent();
        }

        handleCrateSpawning();
        // A zero count means no crate could be placed, so the event stays inactive and the last
        // start time is left unchanged.
        if (remainingCrates == 0) {
            plugin.getLogger().warning("Cannot start envoy: no configured crate locations are available in loaded worlds with air blocks");
            return;
        }

        updateLastEnvoyTime();
        setActive(true);
        plugin.getServer().getOnlinePlayers().stream()
                .filter(Objects::nonNull)
                .forEach(player -> sendEnvoyStartMessage(player, remainingCrates));
    }

    private void sendEnvoyStartMessage(Player player, int chests) {
        for (String line : Language.ENVOY_STARTED.getValuesAsList()) {
            line = line.replace("{chests}", String.valueOf(chests));
            player.sendMessage(CC.translate(line));
        }
    }

    public boolean canSpawnEnvoy() {
        // 300,000 ms is five minutes after the last start.
        return getLastEnvoyTime() + 300_000 < System.currentTimeMillis();
    }

    public long secondsUntilNextEnvoy() {
        // The target is 1,800,000 ms (thirty minutes) after the last start; integer division
        // truncates, and the value goes negative once that time has passed. For example, ten
        // minutes after a start this gives 1200.
        return (getLastEnvoyTime() + 1_800_000 - System.currentTimeMillis()) / 1000;
    }

    public String formatedTimeUntilNextEnvoy() {
        return TimeUtils.formatSeconds(secondsUntilNextEnvoy());
    }

    public void updateLastEnvoyTime() {
        lastEnvoyTime = System.currentTimeMillis();
    }

    /**
     * Called by the hologram placeholder system to fill in the formatted countdown to the next
     * envoy.
     */
    @Override
    public String update() {
        return formatedTimeUntilNextEnvoy();
    }
}
