package org.bukkit.command;

/**
 * Stand-in for the game server's API: runs a command.
 */
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args);
}
