// Stand-in for the Bukkit server API: a lever's raw data byte, the power bit 0x8 above the facing bits.
package org.bukkit.material;

import org.bukkit.Material;

public class Lever {
	private byte data;

	public Lever(Material type, byte data) {
		this.data = data;
	}

	public void setPowered(boolean powered) {
		data = (byte) (powered ? data | 0x8 : data & ~0x8);
	}

	public byte getData() {
		return data;
	}
}
