/*
 * While the PlayerMoveEvent mode flag in the plugin config is true, every move event passes the
 * moving player and the fixed configured Menge to RubinManager.addRubin.
 */
package events;

import valroNo.StartRubine;

import manager.RubinManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class onPlayerMoveEvent implements Listener {

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		if (StartRubine.getPlugin().getConfig().getBoolean("EventManager.PlayerMoveEvent.Mode")) {
			RubinManager.addRubin(e.getPlayer(), StartRubine.getPlugin().getConfig().getInt("EventManager.PlayerMoveEvent.Menge"));
		}
	}
}
