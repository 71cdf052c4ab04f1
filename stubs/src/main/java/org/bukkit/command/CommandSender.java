package org.bukkit.command;

/**
 * Stand-in for the game server's API: whoever sends a command.
 */
public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String permission);
}
