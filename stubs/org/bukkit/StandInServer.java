// Stand-in for the server: loads the plugin, puts Steve online and plays his actions from standard
// input (README.md tells which), printing what he would see.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer {
	public static void main(String[] args) throws Exception {
		Player steve = new Player(Arrays.copyOfRange(args, 1, args.length));
		Bukkit.getOnlinePlayers().add(steve);
		PluginManager manager = Bukkit.getPluginManager();
		JavaPlugin plugin = manager.loadPlugin(new File(args[0]));
		manager.enablePlugin(plugin);
		List<String> messages = steve.getMessages();
		int read = 0;
		Villager villager = null;
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			print("> " + line);
			Inventory menu = steve.getOpenInventory();
			Event event = null;
			if (line.startsWith("/"))
				Bukkit.dispatchCommand(steve, line.substring(1));
			else if (line.startsWith("click "))
				event = new InventoryClickEvent(steve, Integer.parseInt(line.substring(6).trim()), true);
			else if (line.equals("spawn")) {
				villager = new Villager();
				manager.callEvent(new CreatureSpawnEvent(villager));
				print("A villager spawns, named " + villager.getCustomName() + ", with effects " + villager.getActivePotionEffects());
			}
			else if (line.equals("hit"))
				event = new EntityDamageByEntityEvent(steve, villager);
			else if (line.equals("use"))
				event = new PlayerInteractEntityEvent(steve, villager);
			if (event != null) {
				manager.callEvent(event);
				print(event.isCancelled() ? "cancelled" : "not cancelled");
			}
			for (; read < messages.size(); read++)
				print("Steve reads: " + messages.get(read));
			if (steve.getOpenInventory() != menu)
				print("Steve's menu opens: " + steve.getOpenInventory().getTitle() + steve.getOpenInventory());
			if (event instanceof InventoryClickEvent)
				print("Steve's armor: " + Arrays.toString(steve.getInventory().getArmorContents()) + steve.getInventory());
		}
		manager.disablePlugin(plugin);
	}

	private static void print(String text) { System.out.println(ChatColor.stripColor(text)); }
}
