/*
 * Loads a YAML language file and turns message nodes into chat text with colours. init must run
 * before __, which falls back to a placeholder for missing nodes.
 */
package tk.evreza.digammavote.util;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Language {
	
	private static FileConfiguration config;
	
	public static void init(File file) {
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public static String __(String node) {
		return translate(config.getString(node, "&2Unknown Lang!"));
	}
	
	private static String translate(String input) {
		// The '&' codes in the file become Minecraft colour codes.
		return ChatColor.translateAlternateColorCodes('&', input);
	}
	
	
}
