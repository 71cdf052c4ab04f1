/*
 * Drives each of the plug-in's commands through ServerTest: as an operator, as a player without
 * permissions, and from the console. Each test checks what was sent, with colour codes stripped,
 * what lies in a player's slots, and what config.yml holds on disk. Because sent clears what it
 * returns, a test either calls it once to drop messages it does not check, or uses endsWith where
 * earlier messages are still queued. A player joins when first named, so "bob inv" only serves to
 * make bob online for the notices.
 */
package valroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class CommandsTest extends ServerTest {

	@Test
	public void helpNamesTheCommands() {
		play("anna /rubine-hilfe");
		String help = sent("anna");
		assertTrue(help.startsWith("\n[Rubine] <<--== [Rubine] Hilfe ==-->>"));
		for (String command : new String[] { "/rubine ", "/rubine-infos ", "/rubine-set ", "/rubine-rem ", "/rubine-add ", "/rubine-event " }) {
			assertTrue(command, help.contains(command));
		}
		// The console gets the very same help text as a player, so the page does not depend on who
		// asks.
		play("/rubine-hilfe");
		assertEquals(help, sent("CONSOLE"));
	}

	@Test
	public void rubineGivesRubinItemsInOneStack() {
		// Without an amount, /rubine gives 64, all in slot 0, and the stack carries the Rubin name
		// and lore built below.
		play("op anna", "anna /rubine");
		assertEquals(Material.REDSTONE, slot("anna", 0).getType());
		assertEquals(64, slot("anna", 0).getAmount());
		assertNull(slot("anna", 1));
		ItemMeta rubin = new ItemMeta();
		rubin.setDisplayName("§4§lRubin");
		rubin.setLore(Arrays.asList("§cDieser Rubin ist für den Rubin Shop gegen Prämieren"));
		assertEquals(rubin, slot("anna", 0).getItemMeta());
		play("op bob", "bob /rubine 3");
		assertEquals(3, slot("bob", 0).getAmount());
		assertEquals("[Rubine] Du hast 3 Rubine bekommen!", sent("bob"));
		// The wording follows the amount: 3 gives "Rubine", 1 gives "Rubin".
		play("bob /rubine 1");
		assertEquals("[Rubine] Du hast 1 Rubin bekommen!", sent("bob"));
	}

	@Test
	public void infosShowsTheBalanceOfTheSenderOrTheNamedPlayer() {
		play("op anna", "anna /rubine-set bob 15");
		// This call only drops the confirmation of the set, so the asserts below see nothing but
		// the info pages.
		sent("anna");
		play("anna /rubine-infos");
		assertTrue(sent("anna").contains("Rubine auf dem Konto: 0"));
		// The name is matched in any case: BOB finds the balance saved under bob.
		play("anna /rubine-infos BOB");
		assertTrue(sent("anna").contains("Rubine auf dem Konto: 15"));
		play("/rubine-infos bob");
		assertTrue(sent("CONSOLE").contains("Rubine auf dem Konto: 15"));
	}

	@Test
	public void setSavesTheBalance() {
		// The balance is saved under the lower-case key bob, though the command names Bob.
		play("op anna", "bob inv", "anna /rubine-set Bob 15");
		assertEquals(15, saved("Players.bob.Bankdaten.Rubine"));
		assertEquals("[Rubine] Die Rubine von bob wurden auf 15 gesetzt!", sent("anna"));
		assertEquals("[Rubine] Deine Rubine wurden von anna auf 15 gesetzt!", sent("bob"));
		// carl never joined: his balance is still saved, but anna gets the short message and
		// nobody is notified.
		play("anna /rubine-set carl 7");
		assertEquals(7, saved("Players.carl.Bankdaten.Rubine"));
		assertEquals("[Rubine] Rubine gesetzt!", sent("anna"));
		play("/rubine-set bob 3");
		assertEquals(3, saved("Players.bob.Bankdaten.Rubine"));
		assertEquals("[Rubine] Deine Rubine wurden von CONSOLE auf 3 gesetzt!", sent("bob"));
	}

	@Test
	public void remTakesOffTheBalance() {
		// 15 - 4 leaves 11. The messages of the set are still queued, so only the endings are
		// checked.
		play("op anna", "bob inv", "anna /rubine-set bob 15", "anna /rubine-rem bob 4");
		assertEquals(11, saved("Players.bob.Bankdaten.Rubine"));
		assertTrue(sent("anna").endsWith("[Rubine] bob wurden 4 Rubine abgezogen!"));
		assertTrue(sent("bob").endsWith("[Rubine] Dir wurden von anna 4 Rubine abgezogen!"));
		// A balance can go below zero: carl's 0 - 2 gives -2.
		play("anna /rubine-rem carl 2");
		assertEquals(-2, saved("Players.carl.Bankdaten.Rubine"));
		assertEquals("[Rubine] Rubine abgezogen!", sent("anna"));
		// The console's removal takes bob from 11 to 10.
		play("/rubine-rem bob 1");
		assertEquals("[Rubine] bob wurden 1 Rubine abgezogen!", sent("CONSOLE"));
		assertEquals(10, saved("Players.bob.Bankdaten.Rubine"));
	}

	@Test
	public void addAddsToTheBalance() {
		// 15 + 4 gives 19, carl goes from 0 to 2, and the console's 1 makes bob's 20.
		play("op anna", "bob inv", "anna /rubine-set bob 15", "anna /rubine-add bob 4");
		assertEquals(19, saved("Players.bob.Bankdaten.Rubine"));
		assertTrue(sent("anna").endsWith("[Rubine] bob wurden 4 Rubine gegeben!"));
		assertTrue(sent("bob").endsWith("[Rubine] Dir wurden von anna 4 Rubine gegeben!"));
		play("anna /rubine-add carl 2");
		assertEquals(2, saved("Players.carl.Bankdaten.Rubine"));
		assertEquals("[Rubine] Rubine hinzugefügt!", sent("anna"));
		play("/rubine-add bob 1");
		assertEquals("[Rubine] bob wurden 1 Rubine gegeben!", sent("CONSOLE"));
		assertEquals(20, saved("Players.bob.Bankdaten.Rubine"));
	}

	@Test
	public void eventShowsAndChangesTheEventSettings() {
		play("op anna", "bob inv", "anna /rubine-event");
		String overview = sent("anna");
		// By default both events are off, and the move event's amount is 5.
		assertTrue(overview.contains("[Rubine] PlayerMoveEvent : false : 5\n[Rubine] BlockBreakEvent : false\n"));
		// With only an event name, the command describes that event and changes nothing.
		play("anna /rubine-event PlayerMoveEvent");
		assertEquals("[Rubine] Der Spieler bekommt Rubine, sobald er sich bewegt!", sent("anna"));
		play("anna /rubine-event BlockBreakEvent");
		assertEquals("[Rubine] Der Spieler bekommt Rubine, sobald er Blöcke zerstört!", sent("anna"));
		// Switching on saves Mode and broadcasts the change, so bob, who typed nothing, hears it
		// too.
		play("anna /rubine-event PlayerMoveEvent true");
		assertEquals(true, saved("EventManager.PlayerMoveEvent.Mode"));
		assertEquals("[Rubine] Event aktviviert!\n[Rubine] PlayerMoveEvent aktiviert!", sent("anna"));
		assertEquals("[Rubine] PlayerMoveEvent aktiviert!", sent("bob"));
		play("anna /rubine-event BlockBreakEvent true", "anna /rubine-event BlockBreakEvent false");
		assertEquals(false, saved("EventManager.BlockBreakEvent.Mode"));
		assertTrue(sent("anna").endsWith("[Rubine] Event deaktiviert!\n[Rubine] BlockBreakEvent deaktiviert!"));
		assertTrue(sent("bob").endsWith("[Rubine] BlockBreakEvent deaktiviert!"));
		// A number sets a different key for each event: Menge for PlayerMoveEvent, Max for
		// BlockBreakEvent.
		play("anna /rubine-event PlayerMoveEvent 9");
		assertEquals(9, saved("EventManager.PlayerMoveEvent.Menge"));
		assertEquals("[Rubine] EventWert = 9", sent("anna"));
		play("anna /rubine-event BlockBreakEvent 2");
		assertEquals(2, saved("EventManager.BlockBreakEvent.Max"));
		assertEquals("[Rubine] EventWert = 2", sent("anna"));
	}

	@Test
	public void commandsRefuseMissingPermissionsAndBadArguments() {
		// bob is no operator. /rubine and /rubine-event answer with the usage line the server
		// sends when the executor returns false, while /rubine-set sends nothing and saves
		// nothing.
		play("op anna", "bob /rubine", "bob /rubine-event", "bob /rubine-set bob 99");
		assertEquals("/rubine\n/rubine-event", sent("bob"));
		assertNull(slot("bob", 0));
		assertNull(saved("Players.bob.Bankdaten.Rubine"));
		for (String command : new String[] { "rubine-set", "rubine-rem", "rubine-add" }) {
			play("anna /" + command + " bob");
			assertEquals("[Rubine] Du hast nicht genug Argumente angegeben!\n[Rubine] '/" + command + " <Spieler> <Menge>'", sent("anna"));
		}
		// An unknown event name, or a word where a number belongs, also ends in the usage line,
		// and Menge keeps its default 5.
		play("anna /rubine-event Foo");
		assertEquals("/rubine-event", sent("anna"));
		play("anna /rubine abc", "anna /rubine-event PlayerMoveEvent abc");
		assertEquals("/rubine\n/rubine-event", sent("anna"));
		assertNull(slot("anna", 0));
		assertEquals(5, saved("EventManager.PlayerMoveEvent.Menge"));
	}
}
