package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for the game server's API: a plug-in's main class, the executor of its commands that
 * have no other, with its config at plugins/&lt;name&gt;/config.yml under the server's folder.
 */
public class JavaPlugin implements CommandExecutor {

	private Server server;
	private String name;
	private FileConfiguration config;

	/**
	 * Called by the server when it loads the plug-in.
	 */
	public void init(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.getCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(configFile());
	}

	public void reloadConfig() {
		// Unlike Bukkit, no defaults from the config.yml in the plug-in's jar are applied.
		config = FileConfiguration.load(configFile());
	}

	private File configFile() {
		return new File(server.getFolder(), "plugins/" + name + "/config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		return false;
	}
}
