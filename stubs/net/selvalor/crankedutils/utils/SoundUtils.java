// Stand-in for CrankedUtils.
package net.selvalor.crankedutils.utils;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SoundUtils {
    public static void tryPlayErrorSound(CommandSender sender) {
        if (sender instanceof Player) ((Player) sender).playSound(((Player) sender).getLocation(), Sound.VILLAGER_NO, 1.0f, 1.0f);
    }
}
