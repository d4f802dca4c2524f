/*
 * Pairs a YAML configuration, loaded once when constructed, with the file it came from, so save()
 * writes in-memory changes back to that same file.
 */
package tk.evreza.digammavote.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SaveableFileConfiguration {
	
	private File file;
	private FileConfiguration config;
	
	public SaveableFileConfiguration(File file) {
		this.file = file;
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	public void save() throws IOException {
		config.save(file);
	}

}
