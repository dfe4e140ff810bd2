// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Bukkit declares Entity as an interface, but this stub is a concrete class that holds the type,
 * name and effects.
 */
public class Entity {
	private final EntityType type;
	private String customName;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public Entity(EntityType type) { this.type = type; }

	public EntityType getType() { return type; }

	public String getCustomName() { return customName; }

	public void setCustomName(String name) { customName = name; }

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }	//a copy, so callers may remove while they loop

	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
}
