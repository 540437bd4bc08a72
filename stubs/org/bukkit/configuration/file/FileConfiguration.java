// Bukkit 1.8.8 API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
    protected Map<String, Object> map = new LinkedHashMap<>();

    /**
     * Paths here are flat keys, while Bukkit treats dots as nested sections.
     */
    public boolean contains(String path) { return map.containsKey(path); }

    public void set(String path, Object value) { map.put(path, value); }

    public List<String> getStringList(String path) {
        Object value = map.get(path);
        return value instanceof List ? ((List<?>) value).stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>();
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml().dump(map, writer);
        }
    }
}
