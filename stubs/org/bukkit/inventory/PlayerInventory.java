// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * Bukkit declares PlayerInventory as an interface, but this stub is a class with 36 slots and a
 * separate armor array.
 */
public class PlayerInventory extends Inventory {
	private final ItemStack[] armor = new ItemStack[4];	//boots, leggings, chestplate, helmet

	public PlayerInventory() { super(36, "Inventory"); }

	public ItemStack[] getArmorContents() { return armor.clone(); }

	public void setBoots(ItemStack item) { armor[0] = item; }

	public void setLeggings(ItemStack item) { armor[1] = item; }

	public void setChestplate(ItemStack item) { armor[2] = item; }

	public void setHelmet(ItemStack item) { armor[3] = item; }

	public void clear() {
		super.clear();
		Arrays.fill(armor, null);
	}
}
