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

    /**
     * Copies the default messages.yml into the data folder if it isn't there yet, then reads every
     * message from the copy, so edits to it show after a reload.
     */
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
