/*
 * Uses up an "envoySummoner" custom item held by a player to start an envoy event through the
 * manager. It refuses while an event is active and the last start is less than five minutes old.
 */
package net.selvalor.envoys.listeners;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CustomItemUtils;
import net.selvalor.crankedutils.utils.items.ItemUtils;
import net.selvalor.envoys.EnvoyPlugin;

import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class EnvoySummonerListener implements Listener {

    private final EnvoyPlugin plugin;

    public EnvoySummonerListener(EnvoyPlugin envoyPlugin) {
        this.plugin = envoyPlugin;
    }

    @EventHandler
    public void useItem(PlayerInteractEvent event) {
        if (event.getPlayer() == null) return;
        if (event.getPlayer().getItemInHand() == null) return;

        final ItemStack itemStack = event.getPlayer().getItemInHand();
        if (!CustomItemUtils.isCrankedCustomItem(itemStack)) return;

        if (!CustomItemUtils.getCrankedCustomItem(itemStack).equals("envoySummoner")) return;

        // canSpawnEnvoy turns true five minutes after the last start, so after that an active
        // event can be replaced, and startEnvoyEvent ends the old one first.
        if (plugin.getEnvoyManager().isActive() && !plugin.getEnvoyManager().canSpawnEnvoy()) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(CC.translate("&c&l(!) &cThere is already an active envoy event"));
            event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.ANVIL_LAND, 2.0f, 2.0f);
            return;
        }

        // One item is removed before the start is attempted, and the interact event is left
        // uncancelled on this path.
        event.getPlayer().setItemInHand(ItemUtils.decreaseItemStackAmountByOne(itemStack));

        plugin.getEnvoyManager().startEnvoyEvent();
    }

}
