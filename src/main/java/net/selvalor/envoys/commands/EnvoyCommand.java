/*
 * Handles the player envoy command. Without arguments it opens a newly built envoy menu with a
 * chest sound; the time subcommand reports the manager's formatted countdown to the next event.
 */
package net.selvalor.envoys.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.envoys.EnvoyPlugin;
import net.selvalor.envoys.inventory.EnvoyInventory;
import net.selvalor.envoys.struct.EnvoyManager;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("envoy")
public class EnvoyCommand extends CommandBase
{

    private final EnvoyPlugin plugin;

    public EnvoyCommand(EnvoyPlugin plugin)
    {
        this.plugin = plugin;
    }

    @Default
    public void defaultCommand(CommandSender commandSender)
    {

        // The menu needs a player, so console senders get no reply at all.
        if (!(commandSender instanceof Player))
        {
            return;
        }

        Player player = (Player) commandSender;

        // A new menu per call, so its status line shows the manager's state at this moment.
        EnvoyInventory envoyInventory = new EnvoyInventory();
        envoyInventory.getUI().open(player);
        player.playSound(player.getLocation(), Sound.CHEST_OPEN, 2, 2);


    }


    @SubCommand("time")
    public void timeCommand(CommandSender commandSender)
    {
        commandSender.sendMessage(CC.translate(EnvoyManager.prefix + "&7The next envoy is in &f" + plugin.getEnvoyManager().formatedTimeUntilNextEnvoy() + "&7."));
    }



}
