// Stand-in for CrankedUtils: a location as a base64 string of its world name and position.
package net.selvalor.crankedutils.utils.serializer.location;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.bukkit.*;

public class LocationSerializerDeserializer {
    public static String serialize(Location location) {
        String text = location.getWorld().getName() + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ();
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static Location deserialize(String base64) {
        String[] parts = new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8).split(";");
        return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
    }
}
