// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit;

public enum Sound { ANVIL_LAND, CHEST_OPEN, FIZZ, SUCCESSFUL_HIT, VILLAGER_NO }
