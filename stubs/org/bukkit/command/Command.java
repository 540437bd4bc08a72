// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.command;

import java.util.*;
import lombok.Getter;

@Getter
public abstract class Command {
    private final String name;
    private List<String> aliases = new ArrayList<>();

    protected Command(String name) { this.name = name; }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public Command setAliases(List<String> aliases) { this.aliases = aliases; return this; }
}
