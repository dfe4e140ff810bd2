// Stand-in for the server's Bukkit API.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private String displayName;
	private final EnumMap<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String name) { displayName = name; }

	public Map<Enchantment, Integer> getEnchants() { return enchants.clone(); }

	/**
	 * The flag is ignored here, while Bukkit refuses an over-limit level without it.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
		return true;
	}

	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.enchants.putAll(enchants);
		return copy;
	}
}
