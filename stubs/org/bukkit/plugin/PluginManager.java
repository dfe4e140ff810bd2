// Stand-in for the server's Bukkit API: loads plugins from their plugin.yml, enables and disables
// them, runs the commands that they declare and hands events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Map<String, JavaPlugin> commands = new HashMap<>();	//command name -> the plugin that declared it
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public JavaPlugin loadPlugin(File file) throws Exception {	//a plugin's jar or classes folder
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put((String) name, plugin);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		listeners.values().removeIf(owner -> owner == plugin);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

	/**
	 * Handlers run in registration order and their exceptions escape, while Bukkit orders handlers
	 * by priority and logs their exceptions.
	 */
	public void callEvent(Event event) throws Exception {
		for (Listener listener : listeners.keySet())
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		JavaPlugin plugin = commands.get(words[0]);
		// Skips plugin.yml permission checks and returns onCommand's result, while Bukkit returns
		// true for any known command.
		return plugin != null && plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
