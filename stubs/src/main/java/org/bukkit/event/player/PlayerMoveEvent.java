package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the game server's API: a player moves.
 */
public class PlayerMoveEvent extends PlayerEvent {

	/**
	 * No from or to location, unlike Bukkit.
	 */
	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
