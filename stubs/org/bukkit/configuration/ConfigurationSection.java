// Stand-in for Bukkit's ConfigurationSection: a YAML map whose dotted paths reach nested sections.
package org.bukkit.configuration;

import java.util.*;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	/**
	 * deep is ignored; in Bukkit, true also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }

	private Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0 || map.containsKey(path))
			return map.get(path);
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		return section == null ? null : section.get(path.substring(dot + 1));
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/**
	 * A dotted path is stored as one literal key, whereas Bukkit creates nested sections.
	 */
	public void set(String path, Object value) {
		if (value == null)
			map.remove(path);
		else
			map.put(path, value);
	}

	public ConfigurationSection createSection(String path, Map<?, ?> values) {
		set(path, new LinkedHashMap<>(values));
		return getConfigurationSection(path);
	}

	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value == null ? def : value.toString();
	}

	public List<String> getStringList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<String>) value : new ArrayList<String>();
	}
}
