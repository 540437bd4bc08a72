/*
 * Message keys, each holding lines LanguageHandler loads from messages.yml; send passes every line
 * through an optional rewrite, then CC.translate, to the sender.
 */
package net.selvalor.envoys.language;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import lombok.Setter;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;

public enum Language
{
    ENVOY_STARTED,
    ADMIN_RELOADING,
    ADMIN_RELOADED;

    /**
     * Empty until LanguageHandler.load sets it, so send prints nothing before then.
     */
    @Setter
    private List<String> values = new ArrayList<>();

    public List<String> getValuesAsList()
    {
        return values;
    }

    public void send(CommandSender commandSender)
    {
        send(commandSender, Function.identity());
    }

    public void send(CommandSender commandSender, Function<String, String> function)
    {
        for (String line : values)
        {
            commandSender.sendMessage(CC.translate(function.apply(line)));
        }
    }

}
