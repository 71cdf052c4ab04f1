package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/**
 * Stand-in for the game server's API: a player's 36 slots; the held one is slot 0.
 */
public class Inventory {

	private final ItemStack[] slots = new ItemStack[36];

	/**
	 * Fills stacks of a similar item up to 64, then puts copies in the first empty slots. What
	 * does not fit is handed back under the index 0.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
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
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		if (rest > 0) {
			left.put(0, item.clone());
			left.get(0).setAmount(rest);
		}
		return left;
	}

	/**
	 * Takes that many of a similar item out of the first stacks that hold it.
	 */
	public void removeItem(ItemStack item) {
		// Nothing is handed back; Bukkit returns what was missing.
		int rest = item.getAmount();
		for (int i = 0; i < slots.length && rest > 0; i++) {
			if (item.isSimilar(slots[i])) {
				int taken = Math.min(rest, slots[i].getAmount());
				slots[i].setAmount(slots[i].getAmount() - taken);
				rest -= taken;
				setItem(i, slots[i].getAmount() == 0 ? null : slots[i]);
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
		// Always 0; Bukkit gives the selected slot.
		return 0;
	}
}
