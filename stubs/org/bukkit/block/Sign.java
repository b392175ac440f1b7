// Stand-in for the Bukkit server API: the state of a sign block.
package org.bukkit.block;

import org.bukkit.World;

public class Sign {
	private final Block block;

	Sign(Block block) {
		this.block = block;
	}

	public String getLine(int index) {
		return block.lines[index];
	}

	public void setLine(int index, String line) {
		block.lines[index] = line;
	}

	public Block getBlock() {
		return block;
	}

	public World getWorld() {
		return block.world;
	}

	public int getX() {
		return block.x;
	}

	public int getY() {
		return block.y;
	}

	public int getZ() {
		return block.z;
	}
}
