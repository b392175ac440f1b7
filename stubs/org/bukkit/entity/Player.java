// Stand-in for the Bukkit server API: a player.
package org.bukkit.entity;

public class Player {
	private final String name;
	private final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public boolean isOp() {
		return op;
	}

	public String getDisplayName() {
		return name;
	}

	/** Prints the message on one line with the player's name. */
	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}
}
