// Bukkit 1.8.8 API stand-in.
package org.bukkit;

public enum Sound { ANVIL_LAND, CHEST_OPEN, FIZZ, SUCCESSFUL_HIT, VILLAGER_NO }
