/*
 * Hooks Votifier vote events and player joins into the vote manager and reminds players which
 * services they still need to vote on. Votes for services outside the configured list are dropped,
 * and the rest go to the manager. Reminders run on join and on a repeating server task for every
 * online player. The service list is static and shared with the vote database's check. It is set
 * only by the constructor, so the constructor must run before checkService or getServices are
 * used.
 */
package tk.evreza.digammavote.api;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

import tk.evreza.digammavote.util.Language;

public class VoteListener implements Listener {
	
	private VoteManager manager;
	private static String[] services;
	
	private static Logger logger = Logger.getLogger("Minecraft");
	
	public VoteListener(JavaPlugin plugin, VoteManager manager, List<String> services, long voteCheckInterval) {
		this.manager = manager;
		VoteListener.services = services.toArray(new String[0]);
		// The interval is given in minutes and converted to server ticks at 20 per second, so 5
		// minutes becomes 6000 ticks. It serves as both the first delay and the period.
		voteCheckInterval*=60*20;
		System.out.println(voteCheckInterval);
		plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin,
			new Runnable() {
				@Override
				public void run() {
					Player[] players = Bukkit.getOnlinePlayers();
					for (int i = 0;i < players.length;i++) {
						long loginInterval = System.currentTimeMillis()-players[i].getLastPlayed();
						System.out.println(loginInterval);
						voteCheck(players[i]);
					}
				}
		}, voteCheckInterval, voteCheckInterval);
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onVotifierEvent(VotifierEvent event) {
		Vote vote = event.getVote();
		logger.log(Level.FINEST, vote.toString());
		// checkService returns true for an unknown service, so such votes are only logged and
		// never stored.
		if (checkService(vote.getServiceName())) {
			logger.log(Level.FINEST, "Unregistered Service: "+vote.getServiceName());
			return;
		}
		manager.registerVote(vote);
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent event) {
		voteCheck(event.getPlayer());
	}
	
	private void voteCheck(Player player) {
		// Players lacking this permission receive no reminder at all.
		if (!(player.hasPermission("digammavote.notice"))) return;
		String name = player.getName().toLowerCase();
		String[] send;
		// A player with stored data is shown only the services that check reports as never voted
		// or more than a day old. A player with no data is shown every configured service.
		if (manager.contains(name)) {
			VoteResult vr = manager.getData(name).getLastVotes().check();
			if (vr.isEmpty()) {
				player.sendMessage(ChatColor.BLUE+"Danke, dass du für uns gevoted hast!");
				return;
			}
			// One slot for the header plus one per service. For example, 2 outstanding services
			// give 3 lines, with results 0 and 1 placed at indexes 1 and 2.
			send = new String[vr.size()+1];
			send[0] = Language.__("voted");
			for (int i = 1;i < vr.size()+1;i++) {
				send[i] = "- "+vr.getResult(i-1);
			}
		} else {
			// Same layout as above, filled from the full configured service list.
			send = new String[services.length+1];
			send[0] = Language.__("nevervoted");
			for (int i = 1;i < services.length+1;i++) {
				send[i] = " - "+services[i-1];
			}
		}
		player.sendMessage(send);
	}
	
	// Returns true if the service is not one of the configured services
	public static boolean checkService(String service) {
		for (int i = 0;i < services.length;i++) {
			if (services[i].equalsIgnoreCase(service)) return false;
		}
		return true;
	}
	
	public static String[] getServices() {
		return services;
	}

}
