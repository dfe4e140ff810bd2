// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

public class Villager extends Entity {
	public Villager() { super(EntityType.VILLAGER); }
}
