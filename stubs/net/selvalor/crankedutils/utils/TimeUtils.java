// Stand-in for CrankedUtils.
package net.selvalor.crankedutils.utils;

public class TimeUtils {
    public static String formatSeconds(long seconds) {
        long hours = seconds / 3600, minutes = seconds % 3600 / 60;
        return (hours != 0 ? hours + "h " : "") + (hours != 0 || minutes != 0 ? minutes + "m " : "") + seconds % 60 + "s";
    }
}
