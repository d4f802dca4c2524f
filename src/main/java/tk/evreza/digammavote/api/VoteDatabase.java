package tk.evreza.digammavote.api;

import java.util.HashMap;
import java.util.Map;

// This contains the latest Vote for each service
public class VoteDatabase {
	
	private HashMap<String, Long> votes;
	
	VoteDatabase() {
		votes = new HashMap<String, Long>();
	}
	
	public void update(String service, Long time) {
		// Service names are stored lower-cased so lookups ignore case; a null service throws here.
		votes.put(service.toLowerCase(), time);
	}
	
	// Collects the services that were never voted on or whose last vote is older than a day
	public VoteResult check() {
		VoteResult vr = new VoteResult();
		String[] services = VoteListener.getServices();
		for (int i = 0;i < services.length;i++) {
			if (votes.containsKey(services[i].toLowerCase())) {
				long timestamp = votes.get(services[i].toLowerCase());
				// 86400000 ms is 24 h, so a vote exactly one day old still counts as current.
				if (System.currentTimeMillis()-timestamp > 86400000) {
					vr.addResult(services[i]);
				}
			} else {
				vr.addResult(services[i]);
			}
		}
		return vr;
	}
	
	/**
	 * Returns the live map, not a copy, and keys are lower-case.
	 */
	public Map<String, Long> toMap() {
		return votes;
	}
}
