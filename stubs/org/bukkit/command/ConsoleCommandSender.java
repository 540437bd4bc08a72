// Bukkit 1.8.8 API stand-in.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
