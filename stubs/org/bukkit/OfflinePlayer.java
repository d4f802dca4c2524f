// Stand-in for Bukkit's OfflinePlayer: whether a name has played on the stand-in server.
package org.bukkit;

/**
 * A class built only by Bukkit.getOfflinePlayer, where Bukkit's is an interface.
 */
public class OfflinePlayer {
	private final boolean played;

	OfflinePlayer(boolean played) { this.played = played; }

	public boolean hasPlayedBefore() { return played; }
}
