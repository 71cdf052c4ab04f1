/*
 * Acts as the plugin entry point. On enable it stores itself in a static field that every other
 * class reaches through getPlugin, fills in config defaults, registers the listeners, and binds
 * each command name to a fresh executor instance. The bank classes share no fields and talk to one
 * another only through the config. The rubine-hilfe help command has no executor set, so Bukkit
 * routes it to this class's own onCommand.
 */
package valroNo;

import manager.BankManager;
import manager.EventManager;
import manager.RubinManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import shop.ItemShop;

public class StartRubine extends JavaPlugin implements Listener {

	public Inventory inv = null;
	public static PluginManager pm;
	public static EventManager em;
	/**
	 * Colour-coded prefix put in front of every chat line the plugin sends.
	 */
	public static String plname = "§8[§6Rubine§8] ";
	/**
	 * Null until onEnable runs, so getPlugin returns null before then.
	 */
	private static StartRubine plugin;

	/**
	 * Gibt die Plugin-Instanz zurueck
	 * @return static object
	 */
	public static StartRubine getPlugin() {
		return plugin;
	}

	/**
	 * OnDisable Methode vom Plugin zum deaktivieren
	 */
	public void onDisable() {
		System.out.println("[Rubine] Das Plugin ist deaktiviert!");
	}

	/**
	 * OnEnable Methode vom Plugin zum aktivieren
	 */
	public void onEnable() {
		// Set first so that any getPlugin call from the listeners and executors registered below
		// returns this instance.
		plugin = this;
		loadConfig();
		pm = getServer().getPluginManager();
		pm.registerEvents(this, this);
		pm.registerEvents(new RubinManager(), this);
		pm.registerEvents(new ItemShop(), this);
		pm.registerEvents(new BankManager(), this);
		pm.registerEvents(new EventManager(), this);
		// A separate EventManager instance from the one registered as a listener just above.
		em = new EventManager();
		em.registerEvents();
		registerCommands();
		System.out.println("[Rubine] Das Plugin ist aktiviert!");
	}

	/**
	 * Hilfe-Command ausfuehren
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		CommandSender p = sender;

		// Prints a static list of the commands. It needs no permission and ignores any arguments.
		if (cmd.getName().equalsIgnoreCase("rubine-hilfe")) {
			p.sendMessage("");
			p.sendMessage(plname + "§7<<--== " + plname + "§6Hilfe §7==-->>");
			p.sendMessage(plname);
			p.sendMessage(plname + "§8§l~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			p.sendMessage(plname + "§3/rubine §8§l:§d Der Spieler bekommt 64 Rubine");
			p.sendMessage(plname + "§8§l~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			p.sendMessage(plname + "§3/rubine-infos §8§l:§d Der Spieler bekommt Infos \n" + plname + "§d                    ueber seine Bankdaten");
			p.sendMessage(plname + "§8§l~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			p.sendMessage(plname + "§3/rubine-set §8§l:§d Setzt die Rubine eines Spielers");
			p.sendMessage(plname + "§8§l~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			p.sendMessage(plname + "§3/rubine-rem §8§l:§d Zieht dem Spieler Rubine ab");
			p.sendMessage(plname + "§8§l~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			p.sendMessage(plname + "§3/rubine-add §8§l:§d Gibt dem Spieler Rubine");
			p.sendMessage(plname + "§8§l~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			p.sendMessage(plname + "§3/rubine-event §8§l:§d EventManager");
			p.sendMessage(plname + "§8§l~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
			p.sendMessage(plname);
			p.sendMessage(plname + "§7<<--== " + plname + "§6Hilfe §7==-->>");
			p.sendMessage("");
			return true;
		}
		return false;
	}

	/**
	 * Config-Standardwerte setzen und laden
	 */
	public void loadConfig() {
		// addDefault together with copyDefaults(true) fills in only the keys that are missing, so
		// values already in config.yml are kept. saveConfig then writes the merged result to disk,
		// and reloadConfig reads it back.
		getConfig().addDefault("RubinManager.LevelProRubin", 3);
		getConfig().addDefault("RubinManager.LevelProRubinMenge", 1);
		getConfig().addDefault("EventManager.PlayerMoveEvent.Mode", false);
		getConfig().addDefault("EventManager.PlayerMoveEvent.Menge", 5);
		getConfig().addDefault("EventManager.BlockBreakEvent.Mode", false);
		getConfig().addDefault("EventManager.BlockBreakEvent.Max", 5);
		getConfig().addDefault("EventManager.BlockBreakEvent.Prozent", 25);
		// A numeric block id compared against getTypeId in the block-break listener.
		getConfig().addDefault("EventManager.BlockBreakEvent.Block", 21);
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}

	/**
	 * Commands registrieren
	 */
	private void registerCommands() {
		// Every name must be declared in the plugin description, because getCommand returns null
		// otherwise and setExecutor would then throw. Each bank command gets its own BankManager
		// instance.
		getCommand("rubine").setExecutor(new RubinManager());
		getCommand("rubine-infos").setExecutor(new BankManager());
		getCommand("rubine-set").setExecutor(new BankManager());
		getCommand("rubine-rem").setExecutor(new BankManager());
		getCommand("rubine-add").setExecutor(new BankManager());
		getCommand("rubine-event").setExecutor(new EventManager());
	}
}
