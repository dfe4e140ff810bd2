/*
 * Loads the plugin from target/classes into the stub server before each test, then checks what
 * players read, which menu they see, what kit they get and which events end up cancelled. Steve,
 * who holds kits.all, is online before the plugin is enabled. Disabling it afterwards takes its
 * listeners out of the shared static manager. Villager tests switch the kitvillager toggle on and
 * then fire a spawn event, so that the villager becomes the selector.
 */
package main;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.*;
import org.junit.*;

public class main_2Test {
	private final PluginManager manager = Bukkit.getPluginManager();
	/**
	 * Steve holds kits.all and guest holds no permission, so together they cover both sides of the
	 * permission checks.
	 */
	private final Player steve = new Player("kits.all"), guest = new Player();
	private JavaPlugin plugin;

	@Before
	public void enable() throws Exception {	//as the server loads a plugin
		// The online list is static, so the last test's Steve is dropped first, and this Steve
		// joins before enabling so that any enable broadcast reaches him.
		Bukkit.getOnlinePlayers().clear();
		Bukkit.getOnlinePlayers().add(steve);
		plugin = manager.loadPlugin(new File("target/classes"));
		manager.enablePlugin(plugin);
	}

	/**
	 * Takes the plugin's listeners out of the static manager, so the next test's fresh load does
	 * not handle every event twice.
	 */
	@After
	public void disable() { manager.disablePlugin(plugin); }

	/**
	 * Needs at least one message, because with none get(-1) throws.
	 */
	private static String lastMessage(Player player) {
		List<String> messages = player.getMessages();
		return ChatColor.stripColor(messages.get(messages.size() - 1));
	}

	/**
	 * A player with no menu open sees his own inventory, whose title is Inventory.
	 */
	private static String openMenu(Player player) { return ChatColor.stripColor(player.getOpenInventory().getTitle()); }

	private boolean cancelled(Event event) throws Exception {
		manager.callEvent(event);
		return event.isCancelled();
	}

	/**
	 * Clicks whatever Steve has open, and a slot outside it, such as -999, yields no current item.
	 */
	private boolean click(int slot, boolean left) throws Exception { return cancelled(new InventoryClickEvent(steve, slot, left)); }

	private Villager spawn() throws Exception {
		Villager villager = new Villager();
		manager.callEvent(new CreatureSpawnEvent(villager));
		return villager;
	}

	/**
	 * Assumes the toggle starts off, as the first kitvillager in kitVillagerToggles shows.
	 */
	private Villager kitSelector() throws Exception {
		Bukkit.dispatchCommand(steve, "kitvillager");
		return spawn();
	}

	@Test
	public void enableBroadcasts() { assertEquals("[KitPvP] KitPvP is now enabled!)", lastMessage(steve)); }

	@Test
	public void disableBroadcasts() {
		manager.disablePlugin(plugin);
		assertTrue(lastMessage(steve).startsWith("[KitPvP] Oops! KitPvP is now Disabled. Try reloading the server! "));
	}

	@Test
	public void kitsOpensTheMenu() {
		Bukkit.dispatchCommand(steve, "kits");
		assertEquals("[KitPvP] Please select your kit!", lastMessage(steve));
		Inventory menu = steve.getOpenInventory();
		assertEquals("[Kits] Select your kit!", openMenu(steve));
		assertEquals(27, menu.getSize());
		// Only filled slots print, so the 27-slot menu holds exactly the five kit icons in slots 0
		// to 4.
		assertEquals("\n  slot 0: WOOD_SWORD \"Seargent Kit\"\n  slot 1: STONE_SWORD \"Lieutenant Kit\"\n  slot 2: GOLD_SWORD \"Captian Kit\"\n  slot 3: IRON_SWORD \"Major Kit\"\n  slot 4: DIAMOND_SWORD \"General Kit\"", ChatColor.stripColor(menu.toString()));
	}

	@Test
	public void kitsNeedsAPlayerWithPermission() {
		Bukkit.dispatchCommand(guest, "kits");
		assertEquals("[KitPvP] You do not have permission to choose a kit!", lastMessage(guest));
		assertEquals("Inventory", openMenu(guest));
		// The lambda fails on any message, so the console must get no reply to kits.
		Bukkit.dispatchCommand(message -> fail(message), "kits");	//the console
	}

	@Test
	public void leftClickGivesEachKit() throws Exception {
		String[] armor = {"LEATHER", "CHAINMAIL", "GOLD", "IRON", "DIAMOND"};
		String[] swords = {"Private's", "Lieutenant's", "Captian's", "Major's", "Generale's"};
		for (int i = 0; i < 5; i++) {
			Bukkit.dispatchCommand(steve, "kits");
			assertTrue(click(i, true));
			String a = armor[i];
			// For i = 2 this is [GOLD_BOOTS, GOLD_LEGGINGS, GOLD_CHESTPLATE, GOLD_HELMET], boots
			// first as PlayerInventory stores armor, with no name or enchantment on any piece.
			assertEquals("[" + a + "_BOOTS, " + a + "_LEGGINGS, " + a + "_CHESTPLATE, " + a + "_HELMET]", Arrays.toString(steve.getInventory().getArmorContents()));
			ItemStack sword = steve.getInventory().getItem(0);
			assertEquals(steve.getOpenInventory().getItem(i).getType(), sword.getType());
			assertEquals(swords[i] + " Sword!", ChatColor.stripColor(sword.getItemMeta().getDisplayName()));
			assertEquals(Integer.valueOf(1), sword.getItemMeta().getEnchants().get(Enchantment.DAMAGE_ALL));
		}
	}

	@Test
	public void newKitReplacesTheOld() throws Exception {
		Bukkit.dispatchCommand(steve, "kits");
		click(4, true);
		// Afterwards slot 1 must be empty and this jump effect gone, even though the general kit
		// came first.
		steve.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100, 1));
		click(0, true);
		assertEquals(Material.WOOD_SWORD, steve.getInventory().getItem(0).getType());
		assertNull(steve.getInventory().getItem(1));
		assertTrue(steve.getActivePotionEffects().isEmpty());
	}

	@Test
	public void otherClicksGiveNothing() throws Exception {
		Bukkit.dispatchCommand(steve, "kits");
		Inventory menu = steve.getOpenInventory(), shop = Bukkit.createInventory(null, 9, "Shop");
		// With no current item there, the click must stay uncancelled.
		assertFalse(click(-999, true));	//outside a slot
		for (int i = 0; i < 5; i++) {	//each kit's branch
			steve.openInventory(menu);
			assertTrue(click(i, false));	//an icon stays in the menu
			// The same icon placed in a 9-slot inventory titled Shop must not count as the kit
			// menu.
			shop.setItem(i, menu.getItem(i));
			steve.openInventory(shop);
			assertFalse(click(i, true));
		}
		assertNull(steve.getInventory().getItem(0));
	}

	@Test
	public void kitVillagerToggles() {
		Bukkit.dispatchCommand(steve, "kitvillager");
		assertEquals("[KitPvP] A Kit Selector villager will be spawned now!", lastMessage(steve));
		Bukkit.dispatchCommand(steve, "kitvillager");
		assertEquals("[KitPvP] A regular villager will be spawned for now on!", lastMessage(steve));
	}

	@Test
	public void villagerSpawnsAsKitSelectorWhileOn() throws Exception {
		Villager selector = kitSelector();
		// The raw name keeps its colour codes: aqua, then bold, then the text.
		assertEquals("" + ChatColor.AQUA + ChatColor.BOLD + "Kit Selector", selector.getCustomName());
		// Effects print in the order the plugin added them, since Entity keeps them in insertion
		// order.
		assertEquals("[SLOW 1000000 ticks, amplifier 127, JUMP 1000000 ticks, amplifier 127, REGENERATION 1000000 ticks, amplifier 127]", selector.getActivePotionEffects().toString());
		Bukkit.dispatchCommand(steve, "kitvillager");
		Villager plain = spawn();
		assertNull(plain.getCustomName());
		assertTrue(plain.getActivePotionEffects().isEmpty());
	}

	@Test
	public void kitSelectorCannotBeHurt() throws Exception {
		// The regular villager spawns before the toggle is turned on, so only the second one is a
		// selector.
		Villager regular = spawn(), selector = kitSelector();
		assertTrue(cancelled(new EntityDamageByEntityEvent(steve, selector)));
		assertEquals("[KitPvP] You may not hurt this villager", lastMessage(steve));
		assertFalse(cancelled(new EntityDamageByEntityEvent(steve, regular)));
		assertFalse(cancelled(new EntityDamageByEntityEvent(new Entity(EntityType.ARROW), selector)));
	}

	@Test
	public void kitSelectorOpensTheMenu() throws Exception {
		Villager regular = spawn(), selector = kitSelector();
		assertTrue(cancelled(new PlayerInteractEntityEvent(steve, selector)));
		assertEquals("[Kits] Select your kit!", openMenu(steve));
		// A player without permission may still use a regular villager, but the selector refuses
		// him with a message and opens nothing.
		assertFalse(cancelled(new PlayerInteractEntityEvent(guest, regular)));
		assertTrue(cancelled(new PlayerInteractEntityEvent(guest, selector)));
		assertEquals("[KitPvP] You do not have permission to choose a kit!", lastMessage(guest));
		assertEquals("Inventory", openMenu(guest));
	}
}
