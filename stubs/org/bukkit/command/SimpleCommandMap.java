// Bukkit 1.8.8 API stand-in.
package org.bukkit.command;

import java.util.*;

public class SimpleCommandMap implements CommandMap {
    protected final Map<String, Command> knownCommands = new HashMap<>();

    /**
     * Ignores fallbackPrefix and keeps the label's case; Bukkit lowercases the label and also
     * registers it as prefix:label.
     */
    public boolean register(String label, String fallbackPrefix, Command command) { return knownCommands.putIfAbsent(label, command) == null; }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        Command command = getCommand(args[0]);
        if (command == null) return false;
        command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        return true;
    }

    public Command getCommand(String name) { return knownCommands.get(name.toLowerCase()); }
}
