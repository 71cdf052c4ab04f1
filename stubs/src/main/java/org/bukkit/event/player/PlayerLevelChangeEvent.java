package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the game server's API: a player's level has changed.
 */
public class PlayerLevelChangeEvent extends PlayerEvent {

	/**
	 * No old or new level here, unlike Bukkit.
	 */
	public PlayerLevelChangeEvent(Player player) {
		super(player);
	}
}
