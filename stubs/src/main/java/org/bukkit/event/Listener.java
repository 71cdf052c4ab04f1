package org.bukkit.event;

/**
 * Stand-in for the game server's API: a class whose {@link EventHandler} methods get events.
 */
public interface Listener {
}
