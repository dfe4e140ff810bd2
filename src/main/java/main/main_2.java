package main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class main_2 extends JavaPlugin implements Listener
{
	/**
	 * Only 0 and 1 are ever stored: 1 turns each newly spawned villager into a Kit Selector. It is
	 * not saved and starts at 0 whenever a new plugin instance is created.
	 */
	public int villagertype = 0;
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {	//commands
		// The kit menu opens only for players, and other senders fall through to the final return.
		if (cmd.getName().equalsIgnoreCase("kits") && sender instanceof Player)	//command to open inventory and give kit
		{
			Player player = (Player) sender;
			if (!(player.hasPermission("kits.all")))
			{
				player.sendMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.RED + " You do not have permission to choose a kit!");
				return true;
			}
			player.sendMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.GREEN + " Please select your kit!"); 
			// 27 slots give three rows, and only slots 0 to 4 are filled.
			Inventory inv=Bukkit.createInventory(null,27, ChatColor.GRAY + "[" + ChatColor.RED + "Kits" + ChatColor.GRAY + "]" + ChatColor.GRAY + " Select your kit!");	//create the kit selection inventory
			
			ItemStack seargent = new ItemStack(Material.WOOD_SWORD);
			ItemMeta seargentlore = seargent.getItemMeta();
			seargentlore.setDisplayName(ChatColor.GRAY + "Seargent Kit");
			seargent.setItemMeta(seargentlore);
			inv.setItem(0, seargent);
			
			ItemStack lieutenant = new ItemStack(Material.STONE_SWORD);
			ItemMeta lieutenantlore = lieutenant.getItemMeta();
			lieutenantlore.setDisplayName(ChatColor.GREEN + "Lieutenant Kit");
			lieutenant.setItemMeta(lieutenantlore);
			inv.setItem(1, lieutenant);
			
			ItemStack captian = new ItemStack(Material.GOLD_SWORD);
			ItemMeta captianlore = captian.getItemMeta();
			captianlore.setDisplayName(ChatColor.BLUE + "Captian Kit");
			captian.setItemMeta(captianlore);
			inv.setItem(2, captian);
			
			ItemStack major = new ItemStack(Material.IRON_SWORD);
			ItemMeta majorlore = major.getItemMeta();
			majorlore.setDisplayName(ChatColor.GOLD + "Major Kit");
			major.setItemMeta(majorlore);
			inv.setItem(3, major);
			
			ItemStack general = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta generallore = general.getItemMeta();
			generallore.setDisplayName(ChatColor.RED + "General Kit");
			general.setItemMeta(generallore);
			inv.setItem(4, general);
			
			player.openInventory(inv);	//display custom inventory
			return true;
		}
		
		if (cmd.getName().equalsIgnoreCase("kitvillager")) {	//toggles whether spawned villagers become Kit villagers
			if (villagertype == 1) {	//if the Kit Villager is already set up turn back to regular villager
				villagertype = 0;
				sender.sendMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.GREEN + " A regular villager will be spawned for now on!");
			}
			else if (villagertype == 0) {	//set up Kit Villager
				villagertype+=1;
				sender.sendMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.GREEN + " A Kit Selector villager will be spawned now!");
			}
		}
		// Returning true for every command means Bukkit never prints the usage text, including
		// when the console runs "kits".
		return true;	//command handled
	}
		
	public void onDisable() {	//when the plugin is disabled
		Bukkit.broadcastMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.WHITE + " Oops! KitPvP is now Disabled. Try reloading the server! (Note: If you reloaded the server this message may also appear!)");
	}
	
	public void onEnable() {	//when the plugin is enabled
		// Without this registration, none of the @EventHandler methods below would receive events.
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.broadcastMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.WHITE + " KitPvP is now enabled!)");
		
	}
	
	@EventHandler
	public void VillagerSpawn(CreatureSpawnEvent e) {	//customize and set up the kit villager on spawn
		// Only villagers that spawn while villagertype is 1 are set up; villagers already alive
		// keep their state when the mode is toggled.
		if (e.getEntity().getType() == EntityType.VILLAGER && villagertype == 1) {	//check if the spawned entity is a villager and kit villagers are enabled
			Villager v = (Villager) e.getEntity();
			// 1000000 ticks is 50000 seconds at 20 ticks per second, about 13.9 hours, and
			// amplifier 127 gives effect level 128.
			v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1000000, 127));	//make sure the villager never moves
			v.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1000000, 127));	//ensure that the villager does not jump
			v.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1000000, 127));	//make sure the villager always has full health
			v.setCustomName("" + ChatColor.AQUA + ChatColor.BOLD + "Kit Selector");	//set villager's custom name color
		}
	}
	
	@EventHandler
	public void VillagerHurt(EntityDamageByEntityEvent e) {	//make sure no one can damage the villager
		// Only hits whose damager is a player entity are cancelled; damage from other sources,
		// such as a projectile whose damager is the arrow itself, still reaches the villager.
		if (e.getEntity().getType() == EntityType.VILLAGER && e.getDamager().getType() == EntityType.PLAYER) {	//check if entity hit is villager and damager is player
			Villager v = (Villager) e.getEntity();
			Player p = (Player) e.getDamager();
			// A Kit Selector villager is recognised only by its custom name, so the name set in
			// VillagerSpawn must keep containing "Kit Selector"; the color codes placed before it
			// do not stop the match.
			if (v.getCustomName() != null && v.getCustomName().contains("Kit Selector")) {	//check if this is the special villager
				e.setCancelled(true);	//Do not let the player hurt the villager
				p.sendMessage(ChatColor.BLACK + "[" + ChatColor.GOLD + "Kit" + ChatColor.RED + "PvP" + ChatColor.BLACK + "]" + ChatColor.RED + " You may not hurt this villager");	//tell the player the villager cannot be hurt
			}
		}
	}
	
	@EventHandler
	public void VillagerInventory(PlayerInteractEntityEvent e) {	//allow player to open the villager's inventory and prevent actual villager menu from opening
		if (e.getRightClicked().getType() == EntityType.VILLAGER) {	//check of RightClick occured on entity villager
			Villager v = (Villager) e.getRightClicked();
			Player p = e.getPlayer();
			if (v.getCustomName() != null && v.getCustomName().contains("Kit Selector")) {	//check if it was special Kit Selector villager
				e.setCancelled(true);	//prevent player from opening villager
				// Running the command as the player sends it through onCommand, so the "kits.all"
				// permission check applies to the villager as well.
				Bukkit.dispatchCommand(p, "kits");
			}
		}
	}
	
	@EventHandler
	public void ClickInInv(InventoryClickEvent e) {	//listen for when a player clicks in an inventory
		// This check must come before the checks below, which call getType on the item.
		if (e.getCurrentItem() == null) return;	//clicks outside a slot have no item
		// The menu is recognised only by its title containing "Kits" and by the clicked item's
		// material, so the title and the five sword types set in onCommand must stay in step with
		// these checks.
		if (e.getInventory().getTitle().contains("Kits") && e.getCurrentItem().getType().name().endsWith("_SWORD")) e.setCancelled(true);	//no click of any kind takes an icon
		if (e.getInventory().getTitle().contains("Kits") && e.getCurrentItem().getType() == Material.WOOD_SWORD && e.isLeftClick()) {	//if the name of the inventory is Kits and they clicked wooden sword
			Player p = (Player) e.getWhoClicked();
			// Cancelling keeps the icon in the menu instead of letting the player take it.
			e.setCancelled(true);
			// Clearing items and effects first makes a new kit replace the old one rather than add
			// to it.
			p.getInventory().clear();
			for (PotionEffect effect : p.getActivePotionEffects())
		         p.removePotionEffect(effect.getType());
			p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
			
			ItemStack sword = new ItemStack(Material.WOOD_SWORD);
			ItemMeta swordlore = sword.getItemMeta();
			swordlore.setDisplayName(ChatColor.AQUA + "Private's Sword!");
			// Sharpness level 1, and the true flag lets the level ignore the normal enchantment
			// limits.
			swordlore.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
			sword.setItemMeta(swordlore);
			
			// Because the inventory was just cleared, the sword goes into the first free slot.
			p.getInventory().addItem(sword);
		}
		
		if (e.getInventory().getTitle().contains("Kits") && e.getCurrentItem().getType() == Material.STONE_SWORD && e.isLeftClick()) {	//if the name of the inventory is Kits and they clicked stone sword
			Player p = (Player) e.getWhoClicked();
			e.setCancelled(true);
			p.getInventory().clear();
			for (PotionEffect effect : p.getActivePotionEffects())
		         p.removePotionEffect(effect.getType());
			p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
			
			ItemStack sword = new ItemStack(Material.STONE_SWORD);
			ItemMeta swordlore = sword.getItemMeta();
			swordlore.setDisplayName(ChatColor.BLUE + "Lieutenant's Sword!");
			swordlore.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
			sword.setItemMeta(swordlore);
			
			p.getInventory().addItem(sword);
		}
		
		if (e.getInventory().getTitle().contains("Kits") && e.getCurrentItem().getType() == Material.GOLD_SWORD && e.isLeftClick()) {	//if the name of the inventory is Kits and they clicked gold sword
			Player p = (Player) e.getWhoClicked();
			e.setCancelled(true);
			p.getInventory().clear();
			for (PotionEffect effect : p.getActivePotionEffects())
		         p.removePotionEffect(effect.getType());
			p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
			
			ItemStack sword = new ItemStack(Material.GOLD_SWORD);
			ItemMeta swordlore = sword.getItemMeta();
			swordlore.setDisplayName(ChatColor.GOLD + "Captian's Sword!");
			swordlore.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
			sword.setItemMeta(swordlore);
			
			p.getInventory().addItem(sword);
		}
		
		if (e.getInventory().getTitle().contains("Kits") && e.getCurrentItem().getType() == Material.IRON_SWORD && e.isLeftClick()) {	//if the name of the inventory is Kits and they clicked iron sword
			Player p = (Player) e.getWhoClicked();
			e.setCancelled(true);
			p.getInventory().clear();
			for (PotionEffect effect : p.getActivePotionEffects())
		         p.removePotionEffect(effect.getType());
			p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
			
			ItemStack sword = new ItemStack(Material.IRON_SWORD);
			ItemMeta swordlore = sword.getItemMeta();
			swordlore.setDisplayName(ChatColor.GREEN + "Major's Sword!");
			swordlore.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
			sword.setItemMeta(swordlore);
			
			p.getInventory().addItem(sword);
		}
		
		if (e.getInventory().getTitle().contains("Kits") && e.getCurrentItem().getType() == Material.DIAMOND_SWORD && e.isLeftClick()) {	//if the name of the inventory is Kits and they clicked diamond sword
			Player p = (Player) e.getWhoClicked();
			e.setCancelled(true);
			p.getInventory().clear();
			for (PotionEffect effect : p.getActivePotionEffects())
		         p.removePotionEffect(effect.getType());
			p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
			
			ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta swordlore = sword.getItemMeta();
			swordlore.setDisplayName(ChatColor.RED + "Generale's Sword!");
			swordlore.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
			sword.setItemMeta(swordlore);
			
			p.getInventory().addItem(sword);
		}
	}
}
