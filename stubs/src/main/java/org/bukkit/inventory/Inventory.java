package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for the game server's API: a player's 36 slots; the held one is slot 0.
 */
public class Inventory {

	private final ItemStack[] slots = new ItemStack[36];

	/**
	 * Fills stacks of a similar item up to 64, then puts copies in the first empty slots. What
	 * does not fit is lost.
	 */
	public void addItem(ItemStack item) {
		int rest = item.getAmount();
		for (int i = 0; i < slots.length && rest > 0; i++) {
			if (item.isSimilar(slots[i]) && slots[i].getAmount() < 64) {
				int added = Math.min(rest, 64 - slots[i].getAmount());
				slots[i].setAmount(slots[i].getAmount() + added);
				rest -= added;
			}
		}
		for (int i = 0; i < slots.length && rest > 0; i++) {
			if (slots[i] == null) {
				slots[i] = item.clone();
				slots[i].setAmount(Math.min(rest, 64));
				rest -= slots[i].getAmount();
			}
		}
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	/**
	 * Air empties the slot.
	 */
	public void setItem(int slot, ItemStack item) {
		slots[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public int getHeldItemSlot() {
		return 0;
	}
}
