// Stand-in for the Bukkit server API: one block of a world.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	final World world;
	final int x, y, z;
	String[] lines;
	private Material type;
	private byte data;
	private boolean powered;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		setType(Material.AIR);
	}

	public Material getType() {
		return type;
	}

	/** A new type makes a new block: its data and sign lines start empty. */
	public void setType(Material type) {
		this.type = type;
		data = 0;
		lines = new String[] {"", "", "", ""};
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public Sign getState() {
		return new Sign(this);
	}

	public boolean isBlockPowered() {
		return powered;
	}

	public void setPowered(boolean powered) {
		this.powered = powered;
	}

	public void breakNaturally() {
		setType(Material.AIR);
	}
}
