// Stand-in for the Bukkit 1.8.8 API; load() does the plug-in loader's part.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.*;
import java.util.Map;
import java.util.logging.Logger;
import lombok.*;
import org.bukkit.Server;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

@Getter
public abstract class JavaPlugin implements Plugin {
    private static JavaPlugin loaded;
    private Server server;
    private String name;
    private File dataFolder;
    private Logger logger;
    @Getter(AccessLevel.NONE) private FileConfiguration config;

    public static JavaPlugin load(Server server, File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.name = (String) description.get("name");
        plugin.dataFolder = new File(pluginsFolder, plugin.name);
        plugin.logger = Logger.getLogger(plugin.name);
        return loaded = plugin;
    }

    /**
     * Ignores the class and returns the last loaded plugin; Bukkit looks the plugin up by the
     * class's loader.
     */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) { return loaded; }

    public void onEnable() { }
    public void onDisable() { }

    public FileConfiguration getConfig() {
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    @SneakyThrows
    public void saveConfig() { getConfig().save(new File(dataFolder, "config.yml")); }

    @SneakyThrows
    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        out.getParentFile().mkdirs();
        Files.copy(getClass().getClassLoader().getResourceAsStream(resourcePath), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
