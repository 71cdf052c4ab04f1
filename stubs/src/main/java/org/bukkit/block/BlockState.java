package org.bukkit.block;

/**
 * Stand-in for the game server's API: what a block holds beside its type.
 */
public class BlockState {
}
