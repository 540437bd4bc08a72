// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit;

import java.util.*;
import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class FireworkEffect {
    private final boolean flicker, trail;
    private final List<Color> colors, fadeColors;
    private final Type type;

    public enum Type { BALL_LARGE }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private boolean flicker, trail;
        private final List<Color> colors = new ArrayList<>(), fadeColors = new ArrayList<>();
        private Type type;

        public Builder with(Type type) { this.type = type; return this; }
        public Builder withColor(Color color) { colors.add(color); return this; }
        public Builder withFade(Color color) { fadeColors.add(color); return this; }
        public Builder flicker(boolean flicker) { this.flicker = flicker; return this; }
        public Builder withTrail() { trail = true; return this; }
        public FireworkEffect build() { return new FireworkEffect(flicker, trail, colors, fadeColors, type); }
    }
}
