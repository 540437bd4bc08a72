// Bukkit 1.8.8 API stand-in.
package org.bukkit.command;

import java.util.List;
import lombok.Getter;

public abstract class Command {
    @Getter private final String name;

    protected Command(String name) { this.name = name; }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    /**
     * Ignores aliases, which Bukkit stores.
     */
    public Command setAliases(List<String> aliases) { return this; }
}
