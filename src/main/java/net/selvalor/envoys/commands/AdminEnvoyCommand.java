/*
 * Handles the admin envoy command. With no subcommand it prints usage lines; its subcommands hand
 * out a setup chest or an envoy summoner item, reload language messages, or force an envoy event
 * to start or end. Start and end first check the shared envoy manager's active flag, and refuse
 * with a message and an error sound when the event is already in the requested state. The reload
 * path reaches the language handler through the static plugin instance rather than the injected
 * field.
 */
package net.selvalor.envoys.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CustomItemUtils;
import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.crankedutils.utils.SoundUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.envoys.EnvoyPlugin;
import net.selvalor.envoys.language.Language;
import net.selvalor.envoys.struct.EnvoyManager;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("aenvoy")
public class AdminEnvoyCommand extends CommandBase
{
    /**
     * Supplied by the plugin when the command is registered; used to reach the envoy manager.
     */
    private final EnvoyPlugin plugin;

    public AdminEnvoyCommand(EnvoyPlugin plugin)
    {
        this.plugin = plugin;
    }

    @Default
    @Permission("cranked.admin")
    public void defaultCommand(CommandSender commandSender)
    {
        sendHelpMessage(commandSender);
    }

    @SubCommand("setup")
    @Permission("cranked.admin")
    public void setupCommand(CommandSender commandSender)
    {

        // The chest is placed into an inventory, so console senders are turned away with a
        // message.
        if (!(commandSender instanceof Player))
        {
            commandSender.sendMessage(CC.translate("&cYou must be a player to execute this command"));
            return;
        }

        Player player = (Player) commandSender;

        // Built with a name and two lore lines, colorized, then tagged with the custom item key
        // envoySetupChest before going into the player's inventory.
        ItemBuilder chestBuilder = new ItemBuilder(Material.CHEST, "&b&lEnvoy Setup Chest", new String[]{
                "&7Place this down to set the blocks placed", "&7location to a envoy location"
        });

        // give player chest
        player.getInventory().addItem(CustomItemUtils.setCrankedCustomItem(chestBuilder.colorize().build(), "envoySetupChest"));
        player.sendMessage(CC.translate("&aYou have been given a crate to edit crate locations"));

    }

    @SubCommand("reload")
    @WrongUsage("&cUsage: /aenvoy reload")
    @Permission("cranked.admin")
    public void reloadCommand(Player sender) {

        Language.ADMIN_RELOADING.send(sender);

        // Only the language reload is timed, in wall-clock milliseconds; if load takes 12 ms,
        // %took% in the reply becomes 12.
        long then = System.currentTimeMillis();
        EnvoyPlugin.getInstance().getLanguageHandler().load();
        long diff = System.currentTimeMillis() - then;

        Language.ADMIN_RELOADED.send(sender, str -> str.replace("%took%", String.valueOf(diff)));


    }

    @SubCommand("summoner")
    @Permission("cranked.admin")
    public void summonerCommand(CommandSender commandSender, @Optional @Completion("#players") Player player)
    {
        // Without a target argument, the sender itself becomes the target, so the console must
        // name a player.
        if (player == null)
        {
            if (!(commandSender instanceof Player))
            {
                commandSender.sendMessage(CC.translate("&cYou must be a player to execute this command"));
                return;
            }
            player = (Player) commandSender;
        }

        // A glowing torch, tagged with the custom item key envoySummoner, is handed to the
        // resolved target through the player helper.
        ItemBuilder itemBuilder = new ItemBuilder(Material.TORCH, "&f&ki&r&e✦&f&ki&r &6&lEnvoy Summoner &f&ki&e✦&f&ki&r", new String[]{
                "&7Right-Click this summoner to", "&7forcefully begin a envoy event", "", "&7The event will not start if", "&7another envoy event is ongoing"
        });
        itemBuilder.setGlowing();

        PlayerUtils.giveOrDropProtectedItem(player, CustomItemUtils.setCrankedCustomItem(itemBuilder.colorize().build(), "envoySummoner"), 15);


    }

    @SubCommand("forcestart")
    @Permission("cranked.admin")
    public void forceStartCommand(CommandSender commandSender)
    {

        // Refuses a second start while an event runs; otherwise it calls the same startEnvoyEvent
        // that the repeating timer uses.
        if (plugin.getEnvoyManager().isActive())
        {
            commandSender.sendMessage(CC.translate(EnvoyManager.prefix + "&cThere is already an active envoy event"));
            SoundUtils.tryPlayErrorSound(commandSender);
            return;
        }

        plugin.getEnvoyManager().startEnvoyEvent();

    }

    @SubCommand("forceend")
    @Permission("cranked.admin")
    public void forceEndCommand(CommandSender commandSender)
    {

        // Mirror of forcestart: ending is only attempted while an event is active.
        if (!plugin.getEnvoyManager().isActive())
        {
            commandSender.sendMessage(CC.translate(EnvoyManager.prefix + "&cThere is no ongoing envoy event"));
            SoundUtils.tryPlayErrorSound(commandSender);
            return;
        }

        plugin.getEnvoyManager().endEnvoyEvent();

    }

    /**
     * Lines are sent raw, without colour translation.
     */
    private void sendHelpMessage(CommandSender commandSender)
    {
        commandSender.sendMessage("/aenvoy forceend");
        commandSender.sendMessage("/aenvoy forcestart");
        commandSender.sendMessage("/aenvoy setup");
        commandSender.sendMessage("/aenvoy summoner");

    }

}
