// Stand-in for the Leaderboards plug-in: stats kept per player in memory.
package net.selvalor.leaderboards;

import java.util.*;
import lombok.Getter;

public class LeaderboardsAPI {
    private static final Map<UUID, PlayerStats> stats = new HashMap<>();

    public static PlayerStats getPlayerStats(UUID uuid) { return stats.computeIfAbsent(uuid, id -> new PlayerStats()); }

    @Getter
    public static class PlayerStats {
        private int envoysOpened;

        public void incrementEnvoysOpened() { envoysOpened++; }
    }
}
