/*
 * Boots the envoy feature on enable. It loads language messages, registers three event listeners
 * and two command classes, and builds the envoy manager. It then fills the manager's location list
 * from the saved config, schedules recurring envoy events and exposes the manager as a hologram
 * placeholder. On disable it resets the manager's event state. The menus and the reload command
 * reach the plugin through the static getInstance, so that field is set before anything that reads
 * it is built.
 */
package net.selvalor.envoys;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import me.mattstudios.mf.base.CommandManager;

import net.selvalor.crankedutils.utils.serializer.location.LocationSerializerDeserializer;
import net.selvalor.envoys.commands.AdminEnvoyCommand;
import net.selvalor.envoys.commands.EnvoyCommand;
import net.selvalor.envoys.language.LanguageHandler;
import net.selvalor.envoys.listeners.AddCrateLocationListener;
import net.selvalor.envoys.listeners.EnvoySummonerListener;
import net.selvalor.envoys.listeners.OpenEnvoyCrateListener;
import net.selvalor.envoys.struct.EnvoyManager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EnvoyPlugin extends JavaPlugin
{

    /**
     * Assigned first thing in onEnable; until then getInstance returns null.
     */
    private static EnvoyPlugin instance;
    private EnvoyManager envoyManager;
    private CommandManager commandManager;

    private LanguageHandler languageHandler;

    @Override
    public void onEnable()
    {

        instance = this;

        languageHandler = new LanguageHandler(this);
        languageHandler.load();

        registerListeners(getServer().getPluginManager());

        commandManager = new CommandManager(this);
        commandManager.register(new EnvoyCommand(this));
        commandManager.register(new AdminEnvoyCommand(this));


        // Built only after the commands are registered; the command classes keep the plugin and
        // call getEnvoyManager when run, which returns null until this line.
        envoyManager = new EnvoyManager(this);

        // Must follow the manager's creation, because the deserialized locations are appended to
        // its list.
        registerLocationsFromConfig();

        /*
            First envoy after 30 minutes, then one every 20 minutes
         */
        getServer().getScheduler().scheduleSyncRepeatingTask(this, () -> {
            // Bukkit counts delays in server ticks at 20 per second, so 20*60*30 = 36000 ticks
            // before the first run and 20*60*20 = 24000 ticks between runs, all on the main
            // thread.
            envoyManager.startEnvoyEvent();
        }, 20*60*30, 20*60*20); // every 20 minutes


        /*
             Register holographic placeholder
         */
        HologramsAPI.registerPlaceholder(getInstance(), "{envoy_time}", 1.0, getEnvoyManager());


    }

    private void registerListeners(PluginManager pluginManager)
    {
        pluginManager.registerEvents(new AddCrateLocationListener(this), this); // setup listener
        pluginManager.registerEvents(new OpenEnvoyCrateListener(this), this); // opening envoy crate listener
        pluginManager.registerEvents(new EnvoySummonerListener(this), this); // envoy summoner listener


    }

    /**
     * Each string under the locations key is deserialized and appended in list order; with no such
     * key the manager's list is left as it was.
     */
    private void registerLocationsFromConfig()
    {
        FileConfiguration yamlConfiguration = this.getConfig();

        // if the file contains the serialized locations
        if (yamlConfiguration.contains("locations"))
        {
            // for each location
            for (String str : yamlConfiguration.getStringList("locations"))
            {
                // deserialize the location
                // and add it to the registered locations list
                this.envoyManager.getLocations().add(LocationSerializerDeserializer.deserialize(str));

            }

        }

    }

    @Override
    public void onDisable()
    {
        // Crate handling runs first, then the active flag and remaining-crate count are reset so
        // the manager reads as idle.
        envoyManager.handleCrateRemoving();
        envoyManager.setActive(false);
        envoyManager.setRemainingCrates(0);

    }

    public static EnvoyPlugin getInstance()
    {
        return instance;
    }

    public EnvoyManager getEnvoyManager()
    {
        return envoyManager;
    }

    public CommandManager getCommandManager()
    {
        return commandManager;
    }

    public LanguageHandler getLanguageHandler()
    {
        return languageHandler;
    }

}
