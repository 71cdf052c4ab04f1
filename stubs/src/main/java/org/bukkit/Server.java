package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the game server, not the server itself: loads one plug-in from its plugin.yml and
 * plays it from console lines, one action each (see README.md). A player joins when first named.
 */
public class Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
	private JavaPlugin plugin;
	private Block sign;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	/**
	 * java -jar server.jar &lt;plug-in jar or class folder&gt;, in the server's folder.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while (server.console(line == null ? "stop" : line));
	}

	/**
	 * Creates the main class named in the plug-in's plugin.yml, registers its commands and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new Command(name, plugin));
		}
		plugin.onEnable();
	}

	/**
	 * Carries out one console line; false once the server has stopped.
	 */
	public boolean console(String line) {
		String[] words = line.trim().split(" +", 3);
		String arg = words.length > 2 ? words[2] : "";
		if (words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		}
		if (words[0].startsWith("/")) {
			dispatch(consoleSender, line.trim().substring(1));
		} else if (words.length < 2) {
			System.out.println("Unknown line: " + line);
		} else if (words[0].equals("op")) {
			join(words[1]).setOp(true);
		} else if (words[1].startsWith("/")) {
			join(words[0]).performCommand(words[1].substring(1) + " " + arg);
		} else {
			play(join(words[0]), words[1], arg);
		}
		return true;
	}

	private void play(Player player, String action, String arg) {
		try {
			switch (action) {
			case "move" -> pluginManager.callEvent(new PlayerMoveEvent(player));
			case "break" -> pluginManager.callEvent(new BlockBreakEvent(new Block(Integer.parseInt(arg), new BlockState()), player));
			case "level" -> {
				player.setLevel(Integer.parseInt(arg));
				pluginManager.callEvent(new PlayerLevelChangeEvent(player));
			}
			case "rightclick" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
			case "sign" -> {
				String[] lines = Arrays.copyOf((arg + "|||").split("\\|", -1), 4);
				SignChangeEvent event = new SignChangeEvent(player, lines);
				pluginManager.callEvent(event);
				sign = new Block(63, new Sign(event.isCancelled() ? new String[] { "", "", "", "" } : lines));
			}
			case "click" -> {
				if (sign == null) {
					System.out.println("No sign placed yet");
				} else {
					pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
				}
			}
			case "inv" -> {
				for (int i = 0; i < player.getInventory().getSize(); i++) {
					ItemStack item = player.getInventory().getItem(i);
					if (item != null) {
						System.out.println(i + ": " + item.getTypeId() + ":" + item.getDurability() + " x" + item.getAmount() + (item.hasItemMeta() ? " " + item.getItemMeta().getDisplayName() : ""));
					}
				}
			}
			default -> System.out.println("Unknown action: " + action);
			}
		} catch (NumberFormatException e) {
			System.out.println("Not a number: " + arg);
		}
	}

	/**
	 * Runs a command line, without its slash, through the executor of the command.
	 */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
			return false;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// Bukkit answers a false result with the usage text from plugin.yml, which
				// defaults to a slash and the command name. This stub always sends a slash and the
				// label and ignores any usage text.
				sender.sendMessage("/" + words[0]);
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while running this command");
			System.out.println("Error in /" + line.trim() + ": " + e);
		}
		return true;
	}

	public File getFolder() {
		return folder;
	}

	public ConsoleCommandSender getConsoleSender() {
		return consoleSender;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * The online player of that name in any case, null when not online.
	 */
	public Player getPlayer(String name) {
		// Here only the full name, in any case, finds a player, while Bukkit's getPlayer also
		// accepts the start of an online player's name.
		return players.get(name.toLowerCase());
	}

	private Player join(String name) {
		return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
	}

	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		System.out.println(message);
	}
}
