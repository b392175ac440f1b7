// Stand-in for the Bukkit server API: the block types that RandStone meets.
package org.bukkit;

public enum Material {
	AIR, SIGN_POST, WALL_SIGN, LEVER
}
