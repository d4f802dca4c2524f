// Stand-in for Bukkit's ChatColor: chat colour codes.
package org.bukkit;

public class ChatColor {
	public static final String BLUE = "\u00a79";

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Keeps the code's case, where Bukkit lowercases it: "&A" gives "§A" here.
		return textToTranslate.replaceAll("(?i)\\Q" + altColorChar + "\\E([0-9a-fk-or])", "\u00a7$1");
	}
}
