/*
 * Ordered list of the service names that a database check reports as due. Only classes in this
 * package can create it or add entries.
 */
package tk.evreza.digammavote.api;

import java.util.ArrayList;

public class VoteResult {
	
	private ArrayList<String> votes;
	
	public boolean isEmpty() {
		return votes.isEmpty();
	}
	
	public int size() {
		return votes.size();
	}
	
	public String getResult(int i) {
		return votes.get(i);
	}
	
	void addResult(String result) {
		votes.add(result);
	}
	
	VoteResult() {
		votes = new ArrayList<String>();
	}

}
