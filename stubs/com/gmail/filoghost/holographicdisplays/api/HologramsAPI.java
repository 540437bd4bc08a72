// Stand-in for the HolographicDisplays API: refreshes each placeholder at its rate.
package com.gmail.filoghost.holographicdisplays.api;

import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class HologramsAPI {
    public static final Map<String, String> shown = new HashMap<>();

    public static boolean registerPlaceholder(Plugin plugin, String textPlaceholder, double refreshRate, PlaceholderReplacer replacer) {
        long ticks = Math.max(1, Math.round(refreshRate * 20));
        Bukkit.getScheduler().runTaskTimer(plugin, () -> shown.put(textPlaceholder, replacer.update()), 0, ticks);
        // Always true; HolographicDisplays gives false for an already registered placeholder.
        return true;
    }
}
