// Bukkit 1.8.8 API stand-in: only the client draws fireworks, so the effect keeps nothing.
package org.bukkit;

public final class FireworkEffect {
    public enum Type { BALL_LARGE }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        public Builder with(Type type) { return this; }
        public Builder withColor(Color color) { return this; }
        public Builder withFade(Color color) { return this; }
        public Builder flicker(boolean flicker) { return this; }
        public Builder withTrail() { return this; }
        public FireworkEffect build() { return new FireworkEffect(); }
    }
}
