// Stand-in for Bukkit's FileConfiguration: a configuration that saves to a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	FileConfiguration(Map<String, Object> map) { super(map); }

	/**
	 * Parent folders must already exist here, unlike Bukkit, which creates them.
	 */
	public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(map)); }
}
