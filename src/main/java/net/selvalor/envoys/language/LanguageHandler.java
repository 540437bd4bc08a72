/*
 * Loads messages.yml from the plug-in's data folder, copying the bundled default there only when
 * it is absent so edits survive, then gives each Language constant the string list under its own
 * name; a key missing from the file yields an empty list.
 */
package net.selvalor.envoys.language;

import java.io.File;

import net.selvalor.envoys.EnvoyPlugin;

import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageHandler
{

    private final EnvoyPlugin plugin;

    public LanguageHandler(EnvoyPlugin plugin)
    {
        this.plugin = plugin;
    }

    public void load()
    {
        File file = new File(plugin.getDataFolder(), "messages.yml");
        if (!file.exists())
        {
            plugin.saveResource("messages.yml", false);
        }

        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);
        for (Language language : Language.values())
        {
            language.setValues(yamlConfiguration.getStringList(language.name()));
        }
    }

}
