// Stand-in for Votifier's Vote: a vote that a vote site reported.
package com.vexsoftware.votifier.model;

/**
 * Only service and user name, fixed at construction; Votifier's Vote also has address, timestamp
 * and setters.
 */
public class Vote {
	private final String serviceName;
	private final String username;

	public Vote(String serviceName, String username) {
		this.serviceName = serviceName;
		this.username = username;
	}

	public String getServiceName() { return serviceName; }

	public String getUsername() { return username; }

	@Override
	public String toString() { return "Vote " + serviceName + " " + username; }
}
