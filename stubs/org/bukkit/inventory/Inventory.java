// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	private final ItemStack[] slots;

	public Inventory(int size, String title) {
		this.title = title;
		slots = new ItemStack[size];
	}

	public String getTitle() { return title; }

	public int getSize() { return slots.length; }

	public ItemStack getItem(int slot) { return slots[slot]; }

	public void setItem(int slot, ItemStack item) { slots[slot] = item; }

	public void addItem(ItemStack... items) {	//each item goes into the first free slot
		for (ItemStack item : items)
			for (int i = 0; i < slots.length; i++)
				if (slots[i] == null) {
					slots[i] = item;
					break;
				}
	}

	public void clear() { Arrays.fill(slots, null); }

	public String toString() {	//the filled slots, one a line
		String text = "";
		for (int i = 0; i < slots.length; i++)
			if (slots[i] != null)
				text += "\n  slot " + i + ": " + slots[i];
		return text;
	}
}
