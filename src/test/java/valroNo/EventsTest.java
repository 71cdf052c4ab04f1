/*
 * Plays the in-game triggers of the plug-in: level changes, moving, breaking blocks, right-clicks
 * and shop signs. It checks the rubine a player gets, the bank balance in config.yml and the
 * messages. Moving and breaking pay only after /rubine-event has switched them on. Shop signs are
 * written with the sign action, whose lines are split at the bar, and bought from with click.
 */
package valroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.junit.Test;

public class EventsTest extends ServerTest {

	@Test
	public void everyThirdLevelGivesARubin() {
		play("anna level 3");
		assertEquals(1, slot("anna", 0).getAmount());
		assertEquals("[Rubine] Du hast 1 Rubin bekommen!", sent("anna"));
		// Of levels 4, 0 and 6 just one adds a rubin, so the stack grows from 1 to 2.
		play("anna level 4", "anna level 0", "anna level 6");
		assertEquals(2, slot("anna", 0).getAmount());
	}

	@Test
	public void movingGivesRubineOnceSwitchedOn() {
		play("anna move");
		assertNull(slot("anna", 0));
		// The 5 received is the default PlayerMoveEvent.Menge.
		play("op anna", "anna /rubine-event PlayerMoveEvent true", "anna move");
		assertEquals(5, slot("anna", 0).getAmount());
	}

	@Test
	public void breakingTheConfiguredBlockGivesRubineOnceSwitchedOn() throws Exception {
		// The edited Prozent is read when the plug-in is enabled again. Max is then set to 1, and
		// block 21 is broken before the event is on, so it pays nothing.
		restartWith("Prozent: 25", "Prozent: 100");
		play("op anna", "anna /rubine-event BlockBreakEvent 1", "anna break 21");
		assertNull(slot("anna", 0));
		// Block 1 is not the configured block 21, so it pays nothing either.
		play("anna /rubine-event BlockBreakEvent true", "anna break 1");
		assertNull(slot("anna", 0));
		play("anna break 21");
		assertEquals(1, slot("anna", 0).getAmount());
	}

	@Test
	public void rightClickWithRubineDepositsThem() {
		// The first right-click is made with an empty hand, and the sent call drops the message
		// for the 3 rubine given.
		play("op anna", "anna rightclick", "anna /rubine 3");
		sent("anna");
		play("anna rightclick");
		assertEquals(3, saved("Players.anna.Bankdaten.Rubine"));
		assertNull(slot("anna", 0));
		assertEquals("[Rubine] Deine Rubine wurden erfolgreich auf dein Konto überwiesen!", sent("anna"));
		// A free sign sells item 331, which Material names REDSTONE. A right-click with it leaves
		// it in slot 0 and the balance at 3, so bought redstone is not banked.
		play("anna sign [rubinshop]|331|1|0", "anna click", "anna rightclick");
		assertEquals(Material.REDSTONE, slot("anna", 0).getType());
		assertEquals(3, saved("Players.anna.Bankdaten.Rubine"));
	}

	@Test
	public void onlyCreatorsWriteShopSigns() {
		play("op anna", "anna sign [rubinshop]|264|1|5", "anna click");
		assertEquals("[Rubine] Du hast nicht genug Rubine!", sent("anna"));
		// The shop header is recognised in any case, and also with its colours already written; a
		// non-operator is refused for each.
		play("bob sign [RubinShop]|264|1|5", "bob sign §4§lRubinShop|264|1|5");
		assertEquals("Keine Permission!\nKeine Permission!", sent("bob"));
		// bob's refused sign is placed with blank lines, so anna's click on it sends nothing, and
		// neither does a sign with other text.
		play("anna click", "bob sign Hallo|Welt");
		assertEquals("", sent("anna"));
		assertEquals("", sent("bob"));
	}

	@Test
	public void shopSignsSellForBankedRubine() {
		play("op anna", "anna /rubine-set anna 15", "anna sign [rubinshop]|264|2|10", "anna click");
		assertEquals(264, slot("anna", 0).getTypeId());
		assertEquals(2, slot("anna", 0).getAmount());
		assertEquals(5, saved("Players.anna.Bankdaten.Rubine"));
		assertTrue(sent("anna").contains("[Rubine] Dein Einkauf war erfolgreich!\n\n[Rubine] <<--== [Rubine] Rubine-Bank ==-->>\n[Rubine] \n[Rubine] Rubine auf dem Konto: 5"));
		// In 35:14 the type id comes first, then the durability.
		play("anna sign [rubinshop]|35:14|1|0", "anna click");
		assertEquals(14, slot("anna", 1).getDurability());
		// 2112 rubine are 33 full stacks, filling slots 2 to 34 beside the diamonds and the wool.
		// The 65 items need two slots but only slot 35 is free, so nothing is sold and the balance
		// stays 5.
		play("anna /rubine 2112", "anna sign [rubinshop]|265|65|5", "anna click");
		assertTrue(sent("anna").contains("[Rubine] Dein Inventar ist voll!"));
		assertNull(slot("anna", 35));
		assertEquals(5, saved("Players.anna.Bankdaten.Rubine"));
	}

	@Test
	public void shopRefusesTooLowBalancesAndBadSigns() {
		play("op anna", "anna /rubine-set anna 5", "anna sign [rubinshop]|264|1|6", "anna click");
		assertTrue(sent("anna").endsWith("[Rubine] Du hast nicht genug Rubine!"));
		// A word in place of the item id or the amount gives the formatting error; nothing is
		// given and nothing is charged.
		play("anna sign [rubinshop]|diamant|1|1", "anna click", "anna sign [rubinshop]|264|zwei|1", "anna click");
		assertEquals("[Rubine] Es gab einen Fehler mit der Formatierung des Schildes!\n[Rubine] Es gab einen Fehler mit der Formatierung des Schildes!", sent("anna"));
		assertNull(slot("anna", 0));
		assertEquals(5, saved("Players.anna.Bankdaten.Rubine"));
	}
}
