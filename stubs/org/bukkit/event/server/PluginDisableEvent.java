// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class PluginDisableEvent extends Event {
}
