// Stand-in for Bukkit's Player: an online player of the stand-in server, whose messages are printed.
package org.bukkit.entity;

import java.util.List;

public class Player {
	private final String name;
	private final List<String> permissions;
	private final long lastPlayed = System.currentTimeMillis();

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() { return name; }

	/**
	 * Only nodes named on the join line count; Bukkit also applies defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public long getLastPlayed() { return lastPlayed; }

	/**
	 * Printed as "[name] message", the form the tests match.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public void sendMessage(String[] messages) {
		for (String message : messages)
			sendMessage(message);
	}
}
