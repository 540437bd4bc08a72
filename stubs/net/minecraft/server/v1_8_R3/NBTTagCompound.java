// Stand-in for the 1.8.8 server's item tag, for triumph-gui.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;

public class NBTTagCompound extends HashMap<String, String> {
    public String getString(String key) { return getOrDefault(key, ""); }
    public void setString(String key, String value) { put(key, value); }
    /**
     * Text here; the server stores a byte.
     */
    public void setBoolean(String key, boolean value) { put(key, value ? "1" : "0"); }
    public void remove(String key) { super.remove(key); }
}
