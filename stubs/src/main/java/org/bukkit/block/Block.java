package org.bukkit.block;

/**
 * Stand-in for the game server's API: a block of the world, its type id and state.
 */
public class Block {

	private final int typeId;
	private final BlockState state;

	public Block(int typeId, BlockState state) {
		this.typeId = typeId;
		this.state = state;
	}

	public int getTypeId() {
		return typeId;
	}

	public BlockState getState() {
		return state;
	}
}
