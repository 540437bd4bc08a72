// Bukkit 1.8.8 API stand-in.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

/**
 * Cancellation is a plain stored flag here, unlike Bukkit, where setCancelled sets both the
 * block-use and item-use results to DENY and isCancelled reads the block-use result.
 */
@Getter @RequiredArgsConstructor
public class PlayerInteractEvent extends Event {
    private final Player player;
    private final Action action;
    private final Block clickedBlock;
    @Setter private boolean cancelled;
}
