package org.bukkit.event.block;

/**
 * Stand-in for the game server's API: how a player interacts.
 */
public enum Action {
	/**
	 * Bukkit also has left clicks and PHYSICAL.
	 */
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
