package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game server's API: the server console, which holds every permission. Messages
 * are kept and printed.
 */
public class ConsoleCommandSender implements CommandSender {

	private final List<String> messages = new ArrayList<String>();

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
