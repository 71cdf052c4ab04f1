package org.bukkit;

/**
 * Stand-in for the game server's API: the item types the plug-in names, with their type ids.
 */
public enum Material {
	/**
	 * Only these two types exist here.
	 */
	AIR(0), REDSTONE(331);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * The type of an id, null for an id that is not named here.
	 */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
