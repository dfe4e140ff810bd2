// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, VILLAGER, ARROW
}
