/*
 * Gives players custom-named redstone items called Rubin. They come through the /rubine command
 * for holders of rubine.give, and automatically when a player's level reaches a multiple of the
 * configured LevelProRubin. Both paths go through the static addRubin, which builds the item, adds
 * it once per unit and tells the player.
 */
package manager;

import static valroNo.StartRubine.plname;

import java.util.ArrayList;

import valroNo.StartRubine;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RubinManager implements CommandExecutor, Listener {
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		Player p = null;
		if (sender instanceof Player) {
			p = (Player) sender;
		}
		if (p != null && cmd.getName().equalsIgnoreCase("rubine") && p.hasPermission("rubine.give")) {
			// /rubine
			if (args.length == 0) {
				// Without an argument a full stack of 64 is given; a non-numeric one shows the usage.
				addRubin(p, 64);
			} else if (args[0].matches("-?\\d+")) {
				// /rubine <menge>
				addRubin(p, Integer.valueOf(args[0]));
			} else {
				return false;
			}
			return true;
		}
		return false;
	}
	

	@EventHandler
	public void onPlayerLevelChange(PlayerLevelChangeEvent e) {
		Player p = e.getPlayer();
		// Example with LevelProRubin set to 5: level 10 gives 10 % 5 == 0, so LevelProRubinMenge
		// Rubins are paid. Level 0 also passes the modulo test, which is why it is excluded
		// explicitly.
		if (p.getLevel() % StartRubine.getPlugin().getConfig().getInt("RubinManager.LevelProRubin") == 0 && p.getLevel() != 0) {
			addRubin(e.getPlayer(), StartRubine.getPlugin().getConfig().getInt("RubinManager.LevelProRubinMenge"));
		}
	}
	
	public static void addRubin(Player player, int menge) {
		@SuppressWarnings("deprecation")
		ItemStack item = new ItemStack(Material.REDSTONE);
		ItemMeta meta = item.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§cDieser Rubin ist für den Rubin Shop gegen Prämieren");
		meta.setLore(lore);
		meta.setDisplayName("§4§lRubin");
		item.setItemMeta(meta);
		// The same one-item stack is added menge times, so menge 3 adds three single Rubins. Zero
		// or a negative value adds nothing, and the message then uses the singular form.
		for(int i = 1; i <= menge; i++) {
			player.getInventory().addItem(item);
		}
		
		if(menge <= 1) {
			player.sendMessage(plname+"§cDu hast §4§l"+menge+"§c Rubin bekommen!");
		}
		else {
			player.sendMessage(plname+"§cDu hast §4§l"+menge+"§c Rubine bekommen!");
		}
	}
	
}
