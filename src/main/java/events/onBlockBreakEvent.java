/*
 * Listens for block breaks and, while the BlockBreakEvent mode flag in the plugin config is true,
 * rolls a percentage chance and checks the broken block's numeric id against the configured one
 * before passing a random amount to RubinManager.addRubin.
 */
package events;

import valroNo.StartRubine;

import manager.RubinManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class onBlockBreakEvent implements Listener {

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (StartRubine.getPlugin().getConfig().getBoolean("EventManager.BlockBreakEvent.Mode")) {
			// The roll lands in 1..100, so a Prozent of 25 passes on 1..25, a 25% chance.
			int i = (int) (Math.random() * 100.0D + 1.0D);
			if ((i >= 1) && (i <= StartRubine.getPlugin().getConfig().getInt("EventManager.BlockBreakEvent.Prozent"))) {
				if (e.getBlock().getTypeId() == StartRubine.getPlugin().getConfig().getInt("EventManager.BlockBreakEvent.Block")) {
					// The amount is 1..Max, so a Max of 5 gives 1 to 5.
					RubinManager.addRubin(e.getPlayer(), (int) (Math.random() * StartRubine.getPlugin().getConfig().getInt("EventManager.BlockBreakEvent.Max") + 1.0D));
				}
			}
		}
	}
}
