package org.bukkit;

import org.bukkit.entity.Player;

/**
 * Stand-in for the game server's API: static access to the running server.
 */
public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	static void setServer(Server running) {
		server = running;
	}

	/**
	 * Exact name only, unlike Bukkit's prefix match.
	 */
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
