// Stand-in for Bukkit's static access to the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;

	public static Player[] getOnlinePlayers() {
		return server.players.values().toArray(new Player[0]);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		// True only for names joined in this run, in any letter case.
		return new OfflinePlayer(server.players.containsKey(name.toLowerCase()));
	}
}
