// Bukkit 1.8.8 API stand-in.
package org.bukkit.event.block;

import lombok.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * The constructor takes only the placed block, the item in hand and the player, unlike Bukkit's,
 * which also takes the replaced block state, the block placed against and whether the player can
 * build.
 */
@Getter @RequiredArgsConstructor
public class BlockPlaceEvent extends Event {
    private final Block blockPlaced;
    private final ItemStack itemInHand;
    private final Player player;
    @Setter private boolean cancelled;
}
