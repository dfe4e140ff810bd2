// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	private final Set<String> permissions;
	private final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory = inventory;	//a player who has no menu open sees his own inventory

	public Player(String... permissions) {
		super(EntityType.PLAYER);
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	/**
	 * Only names given to the constructor count here, unlike Bukkit, where an unset permission
	 * falls back to its default.
	 */
	public boolean hasPermission(String name) { return permissions.contains(name); }

	public void sendMessage(String message) { messages.add(message); }

	public List<String> getMessages() { return messages; }

	public PlayerInventory getInventory() { return inventory; }

	public Inventory getOpenInventory() { return openInventory; }

	public void openInventory(Inventory menu) { openInventory = menu; }
}
