/*
 * Plugin entry point. On enable it writes default config.yml and lang.yml into the data folder
 * when they are missing, loads votes.yml into a VoteManager, and registers a VoteListener with
 * that manager and the configured services and interval. On disable it writes the manager's votes
 * back to votes.yml.
 */
package tk.evreza.digammavote;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

import tk.evreza.digammavote.api.VoteListener;
import tk.evreza.digammavote.api.VoteManager;
import tk.evreza.digammavote.util.Language;
import tk.evreza.digammavote.util.SaveableFileConfiguration;

public class DigammaVote extends JavaPlugin {
	
	private VoteManager manager;
	private SaveableFileConfiguration votes;
	
	@Override
	public void onEnable() {
		saveDefaultConfig();
		File lang = new File(getDataFolder(), "lang.yml");
		if (!lang.exists()) saveResource("lang.yml", false);
		Language.init(lang);
		votes = new SaveableFileConfiguration(new File(getDataFolder(), "votes.yml"));
		manager = new VoteManager();
		// Stored votes are loaded before the listener is registered, so votes from earlier runs
		// count from the first event.
		manager.load(votes.getConfig());
		getServer().getPluginManager().registerEvents(new VoteListener(this, manager,
				getConfig().getStringList("services"), getConfig().getLong("interval")), this);
	}
	
	@Override
	public void onDisable() {
		try {
			manager.save(votes);
		} catch (IOException e) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "votes.yml konnte nicht gespeichert werden", e);
		}
	}

}
