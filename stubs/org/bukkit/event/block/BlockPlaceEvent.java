// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.event.block;

import lombok.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.ItemStack;

@Getter @RequiredArgsConstructor
public class BlockPlaceEvent extends Event implements Cancellable {
    private final Block blockPlaced;
    private final ItemStack itemInHand;
    private final Player player;
    @Setter private boolean cancelled;
}
