// Stand-in for the server's Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL
}
