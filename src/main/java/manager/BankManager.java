/*
 * Keeps each player's balance in the plugin config under "Players.<lowercased
 * name>.Bankdaten.Rubine" and changes it through commands and a right-click deposit. The
 * rubine-infos command shows a balance, and the set, rem and add commands need the rubine.set
 * permission plus an integer amount. Every change is written through the shared plugin config and
 * saved straight away. Chat notices go to the online target player when one exists, and otherwise
 * a short fallback confirmation goes to the sender. A right-click in the air with the named
 * redstone stack adds the stack size to the holder's balance and empties the held slot.
 */
package manager;

import valroNo.StartRubine;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class BankManager implements CommandExecutor, Listener {

	int id = 0;
	int subid = 0;

	/**
	 * Bank-Commands: Kontostand anzeigen, Rubine setzen, abziehen und hinzufuegen
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		CommandSender p = sender;
		
		// With no arguments, the sender's own balance is shown, and a missing entry shows as 0.
		if (cmd.getName().equalsIgnoreCase("rubine-infos")) {
			if (args.length == 0) {
				int i = 0;
				if (StartRubine.getPlugin().getConfig().contains("Players." + p.getName().toLowerCase() + ".Bankdaten.Rubine")) {
					i = StartRubine.getPlugin().getConfig().getInt("Players." + p.getName().toLowerCase() + ".Bankdaten.Rubine");
				}
				p.sendMessage("");
				p.sendMessage(StartRubine.plname + "§7<<--== " + StartRubine.plname + "§6Rubine-Bank §7==-->>");
				p.sendMessage(StartRubine.plname);
				p.sendMessage(StartRubine.plname + "§2Rubine auf dem Konto: §6" + i);
				p.sendMessage(StartRubine.plname);
				p.sendMessage(StartRubine.plname + "§7<<--== " + StartRubine.plname + "§6Rubine-Bank §7==-->>");
				p.sendMessage("");
				return true;
			} else if (args.length >= 1) {
				String ziel = args[0].toLowerCase();
				int i = 0;
				if (StartRubine.getPlugin().getConfig().contains("Players." + ziel.toLowerCase() + ".Bankdaten.Rubine")) {
					i = StartRubine.getPlugin().getConfig().getInt("Players." + ziel.toLowerCase() + ".Bankdaten.Rubine");
				}
				p.sendMessage("");
				p.sendMessage(StartRubine.plname + "§7<<--== " + StartRubine.plname + "§6Rubine-Bank §7==-->>");
				p.sendMessage(StartRubine.plname);
				p.sendMessage(StartRubine.plname + "§2Rubine auf dem Konto: §6" + i);
				p.sendMessage(StartRubine.plname);
				p.sendMessage(StartRubine.plname + "§7<<--== " + StartRubine.plname + "§6Rubine-Bank §7==-->>");
				p.sendMessage("");
				return true;
			}
		}
		
		if (cmd.getName().equalsIgnoreCase("rubine-set")) {
			if (p.hasPermission("rubine.set")) {
				// The pattern accepts an optional minus and digits, so negative amounts pass,
				// while "1.5" or "abc" fall through to the usage message. Integer.valueOf throws
				// for digit strings beyond the int range.
				if (args.length >= 2 && args[1].matches("-?\\d+")) {
					String ziel = args[0].toLowerCase();
					StartRubine.getPlugin().getConfig().set("Players." + ziel.toLowerCase() + ".Bankdaten.Rubine", Integer.valueOf(args[1]));
					StartRubine.getPlugin().saveConfig();
					// Bukkit.getPlayer returns null when no matching player is online, so the
					// NullPointerException lands in the catch and the sender only gets the short
					// confirmation. The balance has already been saved at that point.
					try {
						p.sendMessage(StartRubine.plname + "§aDie Rubine von §6" + Bukkit.getPlayer(ziel).getName() + " §awurden auf §6" + StartRubine.getPlugin().getConfig().get("Players." + ziel + ".Bankdaten.Rubine") + " §agesetzt!");
						Bukkit.getPlayer(ziel).sendMessage(StartRubine.plname + "§aDeine Rubine wurden von §6" + p.getName() + " §aauf §6" + StartRubine.getPlugin().getConfig().get("Players." + ziel + ".Bankdaten.Rubine") + " §agesetzt!");
					} catch (Exception e) {
						p.sendMessage(StartRubine.plname + "§aRubine gesetzt!");
					}
					return true;
				}
				// Reached when fewer than two arguments are given or the amount is not an integer.
				p.sendMessage(StartRubine.plname + "§4Du hast nicht genug Argumente angegeben!");
				p.sendMessage(StartRubine.plname + "§8§l'§4/rubine-set <Spieler> <Menge>§8§l'");
				return true;
			}
			// A sender without rubine.set gets no message, but true is still returned, so no usage
			// text appears.
			return true;
		} else if (cmd.getName().equalsIgnoreCase("rubine-rem")) {
			if (p.hasPermission("rubine.set")) {
				if (args.length >= 2 && args[1].matches("-?\\d+")) {
					String ziel = args[0].toLowerCase();
					// getInt yields 0 for a missing entry, and nothing stops the result going
					// below zero: a balance of 10 minus 3 gives 7, and a new account minus 3 gives
					// -3.
					StartRubine.getPlugin().getConfig().set("Players." + ziel.toLowerCase() + ".Bankdaten.Rubine", StartRubine.getPlugin().getConfig().getInt("Players." + ziel.toLowerCase() + ".Bankdaten.Rubine") - Integer.valueOf(args[1]));
					StartRubine.getPlugin().saveConfig();
					try {
						p.sendMessage(StartRubine.plname + "§6" + Bukkit.getPlayer(ziel).getName() + " §awurden §6" + args[1] + " §aRubine abgezogen!");
						Bukkit.getPlayer(ziel).sendMessage(StartRubine.plname + "§aDir wurden von §6" + p.getName() + " §6" + args[1] + " §aRubine abgezogen!");
					} catch (Exception e) {
						p.sendMessage(StartRubine.plname + "§aRubine abgezogen!");
					}
					return true;
				}
				p.sendMessage(StartRubine.plname + "§4Du hast nicht genug Argumente angegeben!");
				p.sendMessage(StartRubine.plname + "§8§l'§4/rubine-rem <Spieler> <Menge>§8§l'");
				return true;
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("rubine-add")) {
			if (p.hasPermission("rubine.set")) {
				if (args.length >= 2 && args[1].matches("-?\\d+")) {
					String ziel = args[0].toLowerCase();
					// Adds onto the stored balance, or onto 0 for a new account, so 0 plus 5 gives
					// 5.
					StartRubine.getPlugin().getConfig().set("Players." + ziel.toLowerCase() + ".Bankdaten.Rubine", StartRubine.getPlugin().getConfig().getInt("Players." + ziel.toLowerCase() + ".Bankdaten.Rubine") + Integer.valueOf(args[1]));
					StartRubine.getPlugin().saveConfig();
					try {
						p.sendMessage(StartRubine.plname + "§6" + Bukkit.getPlayer(ziel).getName() + " §awurden §6" + args[1] + " §aRubine gegeben!");
						Bukkit.getPlayer(ziel).sendMessage(StartRubine.plname + "§aDir wurden von §6" + p.getName() + " §6" + args[1] + " §aRubine gegeben!");
					} catch (Exception e) {
						p.sendMessage(StartRubine.plname + "§aRubine hinzugefügt!");
					}
					return true;
				}
				p.sendMessage(StartRubine.plname + "§4Du hast nicht genug Argumente angegeben!");
				p.sendMessage(StartRubine.plname + "§8§l'§4/rubine-add <Spieler> <Menge>§8§l'");
				return true;
			}
			return true;
		}
		// Returning false makes Bukkit send the command's usage text. This only happens for
		// command names not handled above.
		return false;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only a right-click into the air counts, not one on a block. The held item must be
		// redstone whose display name equals "§4§lRubin", ignoring case.
		if ((e.getAction() == Action.RIGHT_CLICK_AIR) && (p.getItemInHand().getType() == Material.REDSTONE) && (p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lRubin"))) {
			// The whole stack is credited at once, so holding 12 such items adds 12.
			StartRubine.getPlugin().getConfig().set("Players." + p.getName().toLowerCase() + ".Bankdaten.Rubine", StartRubine.getPlugin().getConfig().getInt("Players." + p.getName().toLowerCase() + ".Bankdaten.Rubine") + p.getItemInHand().getAmount());
			StartRubine.getPlugin().saveConfig();
			// The held slot is cleared only after the config has been saved.
			p.getInventory().setItem(p.getInventory().getHeldItemSlot(), new ItemStack(Material.AIR));
			p.sendMessage(StartRubine.plname + "§aDeine Rubine wurden erfolgreich auf dein Konto überwiesen!");
		}
	}
}
