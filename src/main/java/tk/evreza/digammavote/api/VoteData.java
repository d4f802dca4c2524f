/*
 * Records one player's latest vote time per service in its own vote database; update returns this
 * object so calls can be chained.
 */
package tk.evreza.digammavote.api;

public class VoteData {
	
	private VoteDatabase lastVotes;
	
	VoteData() {
		lastVotes = new VoteDatabase();
	}
	
	public VoteDatabase getLastVotes() {
		return lastVotes;
	}
	
	public VoteData update(String service, Long time) {
		lastVotes.update(service, time);
		return this;
	}
	
	
	
	
	

}
