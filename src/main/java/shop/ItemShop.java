/*
 * Runs sign-based shops paid in Rubine that are stored in the plugin config. A permitted player
 * marks a sign by writing [rubinshop] on its first line, and that text is replaced with a coloured
 * header. Right-clicking such a sign reads the price from the fourth line, the item id and
 * optional sub-id from the second line, and the amount from the third. The item is added, then the
 * price is deducted from the player's config balance and saved. The id, subid and preis fields are
 * shared by all players and rewritten on each click.
 */
package shop;

import static valroNo.StartRubine.plname;

import java.util.HashMap;

import valroNo.StartRubine;

import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ItemShop implements CommandExecutor, Listener {
	
	
	/**
	 * These are assigned in onInteract before use and hold only the values from the most recent
	 * click.
	 */
	int id = 0;
	int subid = 0;
	int preis = 0;
	
	/**
	 * Always returns false, so any command routed here gets Bukkit's usage reply.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		return false;
	}
	
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		Player p = e.getPlayer();
		// Only creators may turn "[rubinshop]" into the coloured header. Anyone else is blocked
		// from writing either form and told so.
		if(p.hasPermission("rubine.shop.create")) {		
			if (e.getLine(0).equalsIgnoreCase("[rubinshop]")) {
				e.setLine(0, "§4§lRubinShop");
			}
		} else {
			String line0 = e.getLine(0);
			if (line0 != null && (line0.equalsIgnoreCase("[rubinshop]") || line0.equalsIgnoreCase("§4§lRubinShop"))) {
				e.setCancelled(true);
				p.sendMessage("§cKeine Permission!");
			}
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getClickedBlock().getState() instanceof Sign) {
				Sign s = (Sign) e.getClickedBlock().getState();
				if (s.getLine(0).equalsIgnoreCase("§4§lRubinShop")) {
					try {
						// The fourth line must be a plain integer. Anything else, including a
						// blank line, ends the click with the format message before the balance is
						// checked.
						preis = Integer.valueOf(s.getLine(3));
					} catch(NumberFormatException exc) {
						p.sendMessage(plname+"§cEs gab einen Fehler mit der Formatierung des Schildes!");
						return;
					}
					// The balance lives at Players.<lowercase name>.Bankdaten.Rubine. A missing
					// entry reads as 0, so only a price of 0 or below passes.
					if (StartRubine.getPlugin().getConfig().getInt("Players." + p.getName().toLowerCase() + ".Bankdaten.Rubine") >= preis) {
						try {
							// Example: "35:14" gives id 35 and subid 14, and "1" gives id 1 with
							// subid 0. Any parse failure here or in the amount is caught below and
							// reported as a format error.
							if (s.getLine(1).contains(":")) {
								String[] itemid = s.getLine(1).split(":");
								id = Integer.valueOf(itemid[0]);
								subid = Integer.valueOf(itemid[1]);
							} else {
								id = Integer.valueOf(s.getLine(1));
								subid = 0;
							}
							@SuppressWarnings("deprecation")
							ItemStack item = new ItemStack(id, Integer.valueOf(s.getLine(2)), (short) subid);
							// addItem returns whatever it could not store, keyed by the argument's
							// index, so 0 is the only possible key.
							HashMap<Integer, ItemStack> rest = p.getInventory().addItem(item);
							// What does not fit is handed back: what did fit is taken out again,
							// and nothing is charged.
							if (!rest.isEmpty()) {
								// Example: buying 64 with room for 40 leaves 24 in rest, so 64 -
								// 24 = 40 items are removed again.
								p.getInventory().removeItem(new ItemStack(id, Integer.valueOf(s.getLine(2)) - rest.get(0).getAmount(), (short) subid));
								p.sendMessage(plname+"§4Dein Inventar ist voll!");
								return;
							}
							p.updateInventory();
							p.sendMessage(plname+"§aDein Einkauf war erfolgreich!");
							// Payment is taken only once the items fit. It is then saved, and the
							// rubine-infos command is run as the player.
							StartRubine.getPlugin().getConfig().set("Players." + p.getName().toLowerCase() + ".Bankdaten.Rubine", (StartRubine.getPlugin().getConfig().getInt("Players." + p.getName().toLowerCase() + ".Bankdaten.Rubine") - preis));
							StartRubine.getPlugin().saveConfig();
							p.performCommand("rubine-infos");
							
						} catch(Exception exc) {
							p.sendMessage(plname+"§cEs gab einen Fehler mit der Formatierung des Schildes!");
						}
						
						
					} else {
						p.sendMessage(plname+"§4Du hast nicht genug Rubine!");
					}
					
				} 
			}
			
		}
	}    
    
}
