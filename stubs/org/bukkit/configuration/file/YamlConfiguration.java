// Stand-in for Bukkit's YamlConfiguration: loads a YAML file through snakeyaml; a missing file is empty.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration(Map<String, Object> map) { super(map == null ? new LinkedHashMap<String, Object>() : map); }

	/**
	 * A missing file gives an empty configuration; malformed YAML throws here, where Bukkit logs
	 * it instead.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return new YamlConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			return new YamlConfiguration(null);
		}
	}
}
