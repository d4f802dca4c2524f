/*
 * Keeps each player's vote data in memory, keyed by lowercase name, and persists it. The listener
 * calls registerVote, which stamps the current time on the voted service. save writes one section
 * per player, mapping service to timestamp, and load rebuilds the map from that same layout.
 */
package tk.evreza.digammavote.api;

import com.vexsoftware.votifier.model.Vote;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

import tk.evreza.digammavote.util.Language;
import tk.evreza.digammavote.util.SaveableFileConfiguration;

public class VoteManager {
	
	private HashMap<String, VoteData> data;
	private Logger logger = Logger.getLogger("Minecraft");
	
	public VoteManager() {
		data = new HashMap<String, VoteData>();
	}
	
	public boolean contains(String player) {
		return data.containsKey(player.toLowerCase());
	}
	
	public VoteData getData(String player) {
		return data.get(player.toLowerCase());
	}
	
	void registerVote(Vote vote) {
		String player = vote.getUsername().toLowerCase();
		String service = vote.getServiceName().toLowerCase();
		// An unknown player is only logged, and the vote is still recorded below.
		if (!(Bukkit.getOfflinePlayer(player).hasPlayedBefore())) {
			logger.info(Language.__("error.doesntexist")+player);
		}
		if (data.containsKey(player)) {
			data.get(player).update(service, System.currentTimeMillis());
		} else {
			data.put(player,
					new VoteData().
					update(service, System.currentTimeMillis()));
		}
	}
	
	public void save(SaveableFileConfiguration conf) throws IOException {
		FileConfiguration save = conf.getConfig();
		
		for (String player : data.keySet()) {
			Map<String, Long> votes = data.get(player).getLastVotes().toMap();
			ConfigurationSection section = save.getConfigurationSection(player);
			// Dropping the old section first makes the stored services exactly match the in-memory
			// map. Players that exist only in the file are left untouched.
			if (section != null)
				save.set(player, null);
			save.createSection(player, votes);
		}
		
		// Disk errors surface as IOException to the caller.
		conf.save();
	}
	
	public void load(FileConfiguration save) {
		Set<String> players = save.getKeys(false);
		
		// Player keys are stored as read. Each service key is lowercased by the database update.
		// Loaded players replace same-named entries already in memory.
		for (String player : players) {
			VoteData vd = new VoteData();
			// Each top-level key is expected to be a section of service timestamps.
			ConfigurationSection section = save.getConfigurationSection(player);
			Set<String> services = section.getKeys(false);
			
			for (String service : services) {
				vd.update(service, section.getLong(service));
			}
			
			data.put(player, vd);
		}
	}

}
