// Stand-in for the server's Bukkit API.
package org.bukkit.event;

public class Event {
	private boolean cancelled;

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
