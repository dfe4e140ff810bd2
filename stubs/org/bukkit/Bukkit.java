// Stand-in for the server's Bukkit API: its static entry points, the plugin manager and online players.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final List<Player> onlinePlayers = new ArrayList<>();

	public static PluginManager getPluginManager() { return pluginManager; }

	public static List<Player> getOnlinePlayers() { return onlinePlayers; }

	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }

	public static boolean dispatchCommand(CommandSender sender, String line) { return pluginManager.dispatchCommand(sender, line); }

	public static void broadcastMessage(String message) {	//to the console and to every online player
		System.out.println(ChatColor.stripColor(message));
		for (Player player : onlinePlayers)
			player.sendMessage(message);
	}
}
