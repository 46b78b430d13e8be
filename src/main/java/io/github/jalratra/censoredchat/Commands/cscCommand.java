/*
 * Handles the /csc command and its tab completion. The emoji subcommand lists the emoji shortcuts
 * to any sender. add and remove edit the censor lists through CensoredChat, but only for senders
 * with csc.manage or operator status. Tab completion suggests subcommand names and argument
 * placeholders.
 */
package io.github.jalratra.censoredchat.Commands;

import io.github.jalratra.censoredchat.CensoredChat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.util.StringUtil;
import org.jetbrains.annotations.NotNull;

public class cscCommand extends CommandHandler {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Returning false makes Bukkit show the command's usage text.
        if (args.length == 0) {
            return false;
        }

        // This is checked before the permission test, so every sender may list emojis.
        if (args[0].equalsIgnoreCase("emoji")) {
            sender.sendMessage(ChatColor.GRAY + "-CensoredChat allowed Emoticons-");
            for (Map.Entry<String, String> entry : CensoredChat.emojis.entrySet()) {
                sender.sendMessage(ChatColor.GREEN + "Key: " + entry.getKey() + " | Emoji: " + entry.getValue());
            }

            return true;
        }

        // Unauthorised senders, wrong argument counts and unknown subcommands get no reply, and
        // true suppresses the usage text.
        if(sender.hasPermission("csc.manage") || sender.isOp()) {
            if(args.length == 2 || args.length == 3) {
                String illegalWord = args[1].toLowerCase();

                // add needs exactly three arguments, e.g. "/csc add darn heck"; remove accepts two
                // or three and ignores the third.
                if(args[0].equalsIgnoreCase("add") && args.length == 3) {
                    String replacementWord = args[2];
                    CensoredChat.addWord(illegalWord, replacementWord);
                    sender.sendMessage(ChatColor.GRAY + "CensoredChat: " + ChatColor.GREEN + " This word and it's replacement have been added!");
                } else if(args[0].equalsIgnoreCase("remove")) {
                    CensoredChat.removeWord(illegalWord);
                    // This is sent even when the word was not listed.
                    sender.sendMessage(ChatColor.GRAY + "CensoredChat: " + ChatColor.RED + " This word and it's replacement have been removed!");
                }
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, @NotNull String[] args) {
        List<String> list = new ArrayList<>();
        if (args.length == 1) {
            List<String> arguments = Arrays.asList("add", "remove", "emoji");
            // copyPartialMatches keeps the candidates that start with the typed prefix, ignoring
            // case; e.g. "re" yields ["remove"].
            StringUtil.copyPartialMatches(args[0], arguments, list);
        } else if (args.length == 2) {
            List<String> arguments = List.of("IllegalWord");
            StringUtil.copyPartialMatches(args[1], arguments, list);
        } else if (args.length == 3 && args[0].equalsIgnoreCase("add")) {
            List<String> arguments = List.of("ReplacementWord");
            StringUtil.copyPartialMatches(args[2], arguments, list);
        }else {
            return Collections.emptyList();
        }
        return list;
    }
}
