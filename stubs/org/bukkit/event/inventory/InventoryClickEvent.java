// Stand-in for the server's Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final int slot;
	private final boolean left;

	public InventoryClickEvent(Player who, int slot, boolean left) {
		this.who = who;
		this.slot = slot;
		this.left = left;
	}

	public Player getWhoClicked() { return who; }

	public Inventory getInventory() { return who.getOpenInventory(); }

	public ItemStack getCurrentItem() {	//none for a slot outside the menu or an empty one
		return slot >= 0 && slot < getInventory().getSize() ? getInventory().getItem(slot) : null;
	}

	public boolean isLeftClick() { return left; }
}
