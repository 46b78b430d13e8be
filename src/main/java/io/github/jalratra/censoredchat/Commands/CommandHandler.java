/*
 * Abstract base that joins command execution and tab completion in one type for subclasses to
 * implement.
 */
package io.github.jalratra.censoredchat.Commands;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.TabCompleter;

public abstract class CommandHandler implements CommandExecutor, TabCompleter {
}
