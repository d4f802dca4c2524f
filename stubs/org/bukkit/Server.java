// Stand-in for the Minecraft server: enables the plugin that plugin.yml names, then reads console lines.
package org.bukkit;

import com.vexsoftware.votifier.model.*;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long ticks;

	public static void main(String[] args) throws Exception {
		Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = Bukkit.server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, new File("plugins", yml.get("name")));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] a = line.trim().split("\\s+");
			if (a[0].equals("join")) {
				Player player = new Player(a[1], Arrays.asList(a).subList(2, a.length));
				server.players.put(a[1].toLowerCase(), player);
				server.callEvent(new PlayerJoinEvent(player));
			} else if (a[0].equals("vote")) {
				server.callEvent(new VotifierEvent(new Vote(a[1], a[2])));
			} else if (a[0].equals("tick")) {
				for (long i = Long.parseLong(a[1]); i > 0; i--)
					server.tick();
			}
		}
		plugin.onDisable();
	}

	/**
	 * Returns itself as both scheduler and plugin manager, unlike Bukkit, whose Server hands out
	 * separate BukkitScheduler and PluginManager objects.
	 */
	public Server getScheduler() { return this; }

	public Server getPluginManager() { return this; }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {ticks + delay, period});
		return tasks.size();
	}

	/**
	 * Handlers are found by reflection and called in registration order. EventPriority is ignored,
	 * unlike Bukkit's PluginManager.
	 */
	private void callEvent(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	private void tick() {
		ticks++;
		for (Map.Entry<Runnable, long[]> task : tasks.entrySet())
			if (task.getValue()[0] <= ticks) {
				task.getKey().run();
				task.getValue()[0] += task.getValue()[1];
			}
	}
}
