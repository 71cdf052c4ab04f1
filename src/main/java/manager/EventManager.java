/*
 * Handles the /rubine-event command for players holding rubine.event. With no arguments it lists
 * the PlayerMoveEvent and BlockBreakEvent settings from the plugin config. With an event name it
 * shows a description, switches that event's Mode flag on or off, or stores a number for it. Each
 * change is written to the config and saved at once, and Mode changes are also broadcast.
 * registerEvents attaches the two event listeners separately from the command.
 */
package manager;

import static valroNo.StartRubine.plname;

import events.onBlockBreakEvent;
import events.onPlayerMoveEvent;

import valroNo.StartRubine;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class EventManager implements CommandExecutor, Listener{
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		Player p = null;
		if (sender instanceof Player) {
		p = (Player) sender;
		}
		// Console senders leave p null, so they, players lacking rubine.event and any other
		// command name all fall through to the final return false.
		if(p != null && cmd.getName().equalsIgnoreCase("rubine-event") && p.hasPermission("rubine.event")) {
			// /rubine-event
			if(args.length <= 0) {
				p.sendMessage("");
				p.sendMessage(plname+"§7<<--== "+plname+"§6EventManager "+"§7==-->>");
				p.sendMessage(plname);
				// Every value is read from the config when the list is shown, so it reflects the
				// last saved change. The BlockBreakEvent Max value is not part of this list.
				p.sendMessage(plname+"§bPlayerMoveEvent"+" §8§l:"+"§d "+StartRubine.getPlugin().getConfig().getBoolean("EventManager.PlayerMoveEvent.Mode")+" §8§l:§a "+StartRubine.getPlugin().getConfig().getInt("EventManager.PlayerMoveEvent.Menge"));
				p.sendMessage(plname+"§bBlockBreakEvent"+" §8§l:"+"§d "+StartRubine.getPlugin().getConfig().getBoolean("EventManager.BlockBreakEvent.Mode")+"");
				p.sendMessage(plname);
				p.sendMessage(plname+"§7<<--== "+plname+"§6EventManager "+"§7==-->>");
				p.sendMessage("");
				return true;
			}
			// /rubine-event
			if(args.length >= 1) {
				// Event names match case-insensitively. An unknown name, or a second argument that
				// is neither true, false nor digits, drops through to return false, so Bukkit
				// answers with the command's usage.
				if(args[0].equalsIgnoreCase("PlayerMoveEvent")) {
					if(args.length == 1) {
						p.sendMessage(plname+"§bDer Spieler bekommt Rubine, sobald er sich bewegt!");
						return true;
					}
					// /rubine-event PlayerMoveEvent true
					if(args[1].equalsIgnoreCase("true")) {
						// Setting and then saving writes the flag to the config file immediately.
						// The confirmation goes to the sender, and the broadcast reaches every
						// online player.
						StartRubine.getPlugin().getConfig().set("EventManager.PlayerMoveEvent.Mode", true);
						StartRubine.getPlugin().saveConfig();
						p.sendMessage(plname+"§aEvent §2aktviviert!");
						Bukkit.broadcastMessage(plname+"§aPlayerMoveEvent §2aktiviert!");
						return true;
					}
					if(args[1].equalsIgnoreCase("false")) {
						StartRubine.getPlugin().getConfig().set("EventManager.PlayerMoveEvent.Mode", false);
						StartRubine.getPlugin().saveConfig();
						p.sendMessage(plname+"§cEvent §4deaktiviert!");
						Bukkit.broadcastMessage(plname+"§cPlayerMoveEvent §4deaktiviert!");
						return true;
					}
					// /rubine-event PlayerMoveEvent <MENGE>
					if(args[1].matches("\\d+")) {
						// Only unsigned digit strings get here. For example, "/rubine-event
						// PlayerMoveEvent 5" stores 5 under Menge, while "-5" is not matched and
						// ends in return false. The reply rereads the stored value rather than
						// echoing the argument.
						StartRubine.getPlugin().getConfig().set("EventManager.PlayerMoveEvent.Menge", Integer.valueOf(args[1]));
						StartRubine.getPlugin().saveConfig();
						p.sendMessage(plname+"§aEventWert §8§l= §a§l"+StartRubine.getPlugin().getConfig().getInt("EventManager.PlayerMoveEvent.Menge"));
						return true;
					}
				}
				if(args[0].equalsIgnoreCase("BlockBreakEvent")) {
					if(args.length == 1) {
						p.sendMessage(plname+"§bDer Spieler bekommt Rubine, sobald er Blöcke zerstört!");
						return true;
					}
					// /rubine-event BlockBreakEvent true
					if(args[1].equalsIgnoreCase("true")) {
						StartRubine.getPlugin().getConfig().set("EventManager.BlockBreakEvent.Mode", true);
						StartRubine.getPlugin().saveConfig();
						p.sendMessage(plname+"§aEvent §2aktviviert!");
						Bukkit.broadcastMessage(plname+"§aBlockBreakEvent §2aktiviert!");
						return true;
					}
					if(args[1].equalsIgnoreCase("false")) {
						StartRubine.getPlugin().getConfig().set("EventManager.BlockBreakEvent.Mode", false);
						StartRubine.getPlugin().saveConfig();
						p.sendMessage(plname+"§cEvent §4deaktiviert!");
						Bukkit.broadcastMessage(plname+"§cBlockBreakEvent §4deaktiviert!");
						return true;
					}
					// /rubine-event BlockBreakEvent <MAX>
					if(args[1].matches("\\d+")) {
						// This follows the same pattern as Menge above, but the number is stored
						// under the BlockBreakEvent Max key, and no broadcast is sent.
						StartRubine.getPlugin().getConfig().set("EventManager.BlockBreakEvent.Max", Integer.valueOf(args[1]));
						StartRubine.getPlugin().saveConfig();
						p.sendMessage(plname+"§aEventWert §8§l= §a§l"+StartRubine.getPlugin().getConfig().getInt("EventManager.BlockBreakEvent.Max"));
						return true;
					}
				}
			}
			
		}
		return false;
	}
	
	
	/**
	 * Creates one listener of each kind and passes it, together with the plugin instance, to
	 * StartRubine.pm's registerEvents.
	 */
	public void registerEvents() {
		StartRubine.pm.registerEvents(new onPlayerMoveEvent(), StartRubine.getPlugin());
		StartRubine.pm.registerEvents(new onBlockBreakEvent(), StartRubine.getPlugin());
	}
	
}
