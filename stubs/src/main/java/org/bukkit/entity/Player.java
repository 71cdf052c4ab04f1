package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the game server's API: an online player. Operators hold every permission, others
 * none. Messages are kept and printed on the console.
 */
public class Player implements CommandSender {

	private final String name;
	private final Inventory inventory = new Inventory();
	private final List<String> messages = new ArrayList<String>();
	private boolean op;
	private int level;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public boolean hasPermission(String permission) {
		// Only op counts; Bukkit also weighs each permission's default and granted permissions.
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * The item in the held slot, air when it is empty.
	 */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void updateInventory() {
	}

	/**
	 * Runs a command line without its slash, as if the player had typed it.
	 */
	public boolean performCommand(String line) {
		return Bukkit.getServer().dispatch(this, line);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
