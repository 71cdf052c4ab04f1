/*
 * Checks the defaults the plug-in writes into config.yml on its first start, and that a value an
 * admin edits survives a restart.
 */
package valroNo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends ServerTest {

	@Test
	public void writesTheDefaultsAndKeepsAChangedValueOverARestart() throws Exception {
		assertEquals(3, saved("RubinManager.LevelProRubin"));
		assertEquals(1, saved("RubinManager.LevelProRubinMenge"));
		assertEquals(false, saved("EventManager.PlayerMoveEvent.Mode"));
		assertEquals(5, saved("EventManager.PlayerMoveEvent.Menge"));
		assertEquals(false, saved("EventManager.BlockBreakEvent.Mode"));
		assertEquals(5, saved("EventManager.BlockBreakEvent.Max"));
		assertEquals(25, saved("EventManager.BlockBreakEvent.Prozent"));
		assertEquals(21, saved("EventManager.BlockBreakEvent.Block"));
		// After the restart, the edited Prozent stays 100 instead of being reset, while Block
		// keeps its default 21.
		restartWith("Prozent: 25", "Prozent: 100");
		assertEquals(100, saved("EventManager.BlockBreakEvent.Prozent"));
		assertEquals(21, saved("EventManager.BlockBreakEvent.Block"));
	}
}
