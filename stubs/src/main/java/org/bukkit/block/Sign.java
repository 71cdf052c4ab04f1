package org.bukkit.block;

/**
 * Stand-in for the game server's API: a sign's four lines.
 */
public class Sign extends BlockState {

	private final String[] lines;

	public Sign(String[] lines) {
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}
}
