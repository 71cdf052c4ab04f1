package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for the game server's API: a stack of items of one type id and data value.
 */
public class ItemStack implements Cloneable {

	private final int typeId;
	private final short data;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type.getId(), 1, (short) 0);
	}

	public ItemStack(int typeId, int amount, short data) {
		this.typeId = typeId;
		this.amount = amount;
		this.data = data;
	}

	public Material getType() {
		return Material.getMaterial(typeId);
	}

	public int getTypeId() {
		return typeId;
	}

	public short getDurability() {
		return data;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * A copy of the item's meta, empty when it has none.
	 */
	public ItemMeta getItemMeta() {
		// Unlike Bukkit, which gives null for air, this always gives a meta.
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}

	/**
	 * Same type, data and meta, whatever the amount.
	 */
	public boolean isSimilar(ItemStack other) {
		return other != null && typeId == other.typeId && data == other.data && Objects.equals(meta, other.meta);
	}

	@Override
	public ItemStack clone() {
		try {
			return (ItemStack) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
