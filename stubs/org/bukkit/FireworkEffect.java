// Bukkit 1.8.8 API stand-in.
package org.bukkit;

import java.util.*;

public final class FireworkEffect {
    private boolean flicker, trail;
    private final List<Color> colors = new ArrayList<>(), fadeColors = new ArrayList<>();
    private Type type;

    public enum Type { BALL_LARGE }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private final FireworkEffect effect = new FireworkEffect();

        public Builder with(Type type) { effect.type = type; return this; }
        public Builder withColor(Color color) { effect.colors.add(color); return this; }
        public Builder withFade(Color color) { effect.fadeColors.add(color); return this; }
        public Builder flicker(boolean flicker) { effect.flicker = flicker; return this; }
        public Builder withTrail() { effect.trail = true; return this; }
        public FireworkEffect build() { return effect; }
    }
}
