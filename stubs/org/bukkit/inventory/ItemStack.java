// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this.type = type; }

	public Material getType() { return type; }

	public ItemMeta getItemMeta() { return meta.clone(); }	//a copy: changes count only once set back

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	public String toString() {
		return type + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"") + (meta.getEnchants().isEmpty() ? "" : " " + meta.getEnchants());
	}
}
