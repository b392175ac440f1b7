package me.valretia;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RandStoneTest {
	private final Server server = new Server();
	private final World world = server.world;
	private final Block sign = world.getBlockAt(0, 64, 0);
	/** Two blocks off along X and Z, then three blocks off and one block higher. */
	private final Block[] levers = {world.getBlockAt(-2, 64, 0), world.getBlockAt(2, 64, 0),
			world.getBlockAt(0, 64, -2), world.getBlockAt(0, 64, 2), world.getBlockAt(3, 64, 0),
			world.getBlockAt(2, 65, 0)};
	private RandStone plugin;

	@BeforeEach
	void load() throws Exception {
		// The cast holds only while plugin.yml names RandStone as its main class.
		plugin = (RandStone) server.load();
	}

	/** The player writes the lines on a new sign of that type; returns what the player is told. */
	private String write(Material type, boolean op, String... lines) throws Exception {
		StringBuilder told = new StringBuilder();
		sign.setType(type);
		// Messages are collected instead of printed so the test can compare them.
		server.writeSign(sign, new Player("Steve", op) {
			@Override
			public void sendMessage(String message) {
				told.append(message);
			}
		}, lines);
		return told.toString();
	}

	private void refused(String message, Material type, boolean op, String chance, String range) throws Exception {
		// A refusal is a red message and the sign broken back to AIR.
		assertEquals(ChatColor.RED + message, write(type, op, "[RandStone]", "", chance, range));
		assertEquals(AIR, sign.getType());
	}

	@Test
	void anOpsWallSignIsCreatedAndOthersAreBroken() throws Exception {
		assertEquals(ChatColor.GREEN + "RandStone sign successfully created!",
				write(WALL_SIGN, true, "[randstone]", "", "3", "10"));
		assertEquals(WALL_SIGN, sign.getType());
		refused("All the numbers have to be whole!", WALL_SIGN, true, "3", "ten");
		refused("The sign needs to be on a wall!", SIGN_POST, true, "3", "10");
		refused("You don't have permission to use this!", WALL_SIGN, false, "3", "10");
		refused("All the numbers have to be positive!", WALL_SIGN, true, "0", "10");
		refused("Line 3 has to be smaller than line 4!", WALL_SIGN, true, "5", "5");
		// A sign without the heading gets no reply and stays standing.
		assertEquals("", write(WALL_SIGN, true, "[Other]", "", "3", "10"));
		assertEquals(WALL_SIGN, sign.getType());
	}

	/** Makes a sign with chance 3 in 10, and levers facing 1 to 6 with the given power bit. */
	private void setUp(int power) throws Exception {
		write(WALL_SIGN, true, "[RandStone]", "", "3", "10");
		for (int i = 0; i < levers.length; i++) {
			levers[i].setType(LEVER);
			// Facing is i + 1 and power 8 sets the lever's power bit, so the first lever gets 1 or
			// 9.
			levers[i].setData((byte) (i + 1 | power));
		}
	}

	/** Powers the sign on or off; a roll keeps Random's check of the range. */
	private void power(boolean on, int roll) throws Exception {
		plugin.signlistener.rand = new Random() {
			@Override
			public int nextInt(int bound) {
				// Calling super lets an out-of-range bound still throw as Random would.
				super.nextInt(bound);
				return roll;
			}
		};
		server.power(sign, on);
	}

	private void assertData(int... data) {
		for (int i = 0; i < data.length; i++) {
			assertEquals(data[i], levers[i].getData());
		}
	}

	@Test
	void aRollBelowTheChanceSwitchesOnTheFourLevers() throws Exception {
		setUp(0);
		// A roll of 3 is not below the chance 3, so nothing changes.
		power(true, 3);
		assertData(1, 2, 3, 4, 5, 6);
		power(true, 2);
		// Roll 2 switches the first four on, 1 | 8 = 9 up to 12, while the farther levers keep 5
		// and 6.
		assertData(9, 10, 11, 12, 5, 6);
	}

	@Test
	void losingPowerSwitchesOffTheFourLevers() throws Exception {
		setUp(8);
		power(false, 9);
		// Levers 5 and 6 keep their power bit, since 13 is 5 | 8.
		assertData(1, 2, 3, 4, 13, 14);
	}

	@Test
	void aPoweredSignWithABadRangeIsBroken() throws Exception {
		for (String range : new String[] {"ten", "0"}) {
			setUp(0);
			// Index 3 is the fourth line, the range, changed after the sign was accepted.
			sign.getState().setLine(3, range);
			power(true, 0);
			assertEquals(AIR, sign.getType());
		}
	}

	@Test
	void toIntGivesZeroForText() {
		assertEquals(42, plugin.toInt("42"));
		assertEquals(0, plugin.toInt("x"));
	}
}
