package valroNo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in on the stand-in server, loaded from the plugin.yml in the built classes, and
 * drives it with console lines.
 */
public abstract class ServerTest {

	/**
	 * A fresh folder per test, so every test starts without config.yml.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
		// Needs the built plug-in; plugin.yml is read from target/classes.
		server.load(new File("target/classes"));
	}

	void play(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
	}

	/**
	 * What the player, or the CONSOLE, was sent since the last call, without colour codes.
	 */
	String sent(String player) {
		// The player must have joined, or getPlayer gives null.
		List<String> messages = player.equals("CONSOLE") ? server.getConsoleSender().getMessages() : Bukkit.getPlayer(player).getMessages();
		String text = String.join("\n", messages).replaceAll("§.", "");
		// These are the live lists, so clearing them starts the next call afresh.
		messages.clear();
		return text;
	}

	ItemStack slot(String player, int slot) {
		return Bukkit.getPlayer(player).getInventory().getItem(slot);
	}

	File configFile() {
		return new File(folder.getRoot(), "plugins/Rubine/config.yml");
	}

	/**
	 * A value as config.yml holds it on disk.
	 */
	Object saved(String path) {
		return FileConfiguration.load(configFile()).get(path);
	}

	/**
	 * Stops the server, changes config.yml as an admin would, and starts it again.
	 */
	void restartWith(String text, String replacement) throws Exception {
		// stop runs onDisable; start then builds a new server that loads the edited file. The text
		// must appear exactly, or nothing changes.
		play("stop");
		String config = new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
		Files.write(configFile().toPath(), config.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
		start();
	}
}
