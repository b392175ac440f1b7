package me.valretia;

import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;

public class SignListener implements Listener {

	/**
	 * One generator is shared by every sign, so rolls from all signs draw from one sequence.
	 */
	Random rand = new Random();
	public RandStone plugin;
	public Logger log = Logger.getLogger("Minecraft");

	public SignListener(RandStone plugin) {
		this.plugin = plugin;

		// Registering here means constructing the listener is all it takes to make both handlers
		// live.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);

	}

	@EventHandler
	public void onSignChange(SignChangeEvent event) {
		Player player = event.getPlayer();

		if (event.getLine(0).equalsIgnoreCase("[RANDSTONE]")) {
			try {
				int chance = Integer.parseInt(event.getLine(2));
				int range = Integer.parseInt(event.getLine(3));
				// Checks run as wall placement, operator, positivity, then chance below range, and
				// the first failure sets the message and breaks the sign.
				if (event.getBlock().getType() == Material.WALL_SIGN) {
					if (player.isOp()) {
						if (chance > 0 && range > 0) {
							// Chance 3 with range 10 is accepted, while chance 10 with range 10 is
							// refused, since it would fire on every roll.
							if (chance < range) {
								player.sendMessage(ChatColor.GREEN
										+ "RandStone sign successfully created!");
								log.info("RandStone sign created by "
										+ event.getPlayer().getDisplayName());
							} else {
								player.sendMessage(ChatColor.RED
										+ "Line 3 has to be smaller than line 4!");
								event.getBlock().breakNaturally();
							}
						} else {
							event.getBlock().breakNaturally();
							player.sendMessage(ChatColor.RED
									+ "All the numbers have to be positive!");
						}
					} else {
						event.getBlock().breakNaturally();
						player.sendMessage(ChatColor.RED
								+ "You don't have permission to use this!");
					}
				} else {
					player.sendMessage(ChatColor.RED
							+ "The sign needs to be on a wall!");
					event.getBlock().breakNaturally();
				}

			} catch (NumberFormatException e) {
				event.getBlock().breakNaturally();
				player.sendMessage(ChatColor.RED
						+ "All the numbers have to be whole!");
			}

		}
	}

	@EventHandler
	public void onBlockRedstoneChange(BlockRedstoneEvent event) {
		// The block state is cast to Sign only after the type check, so other blocks never reach
		// the cast.
		if (event.getBlock().getType() == Material.WALL_SIGN) {
			Sign wallSign = (Sign) event.getBlock().getState();
			if (wallSign.getLine(0).equalsIgnoreCase("[RandStone]")
					&& wallSign.getBlock().isBlockPowered()) {
				try {

					Location temp;

					// Nothing here rechecks that chance is below range, so a sign holding a chance
					// at or above range fires on every pulse.
					int chance = Integer.parseInt(wallSign.getLine(2));
					int range = Integer.parseInt(wallSign.getLine(3));
					// nextInt gives 0 to range-1, so levers fire with odds chance/range; with 3 and 10
					// they fire on 0, 1 or 2, three times in ten. A range of 0 or less throws here
					// and lands in the catch below.
					int roll = rand.nextInt(range);

					// One roll covers all four positions, so either every lever found switches on
					// or none does.
					if (chance > roll) {
						// Probes X minus 2, X plus 2, Z minus 2 and Z plus 2 at the sign's height,
						// skipping any position that holds no lever.
						temp = new Location(wallSign.getWorld(),
								wallSign.getX() - 2, wallSign.getY(),
								wallSign.getZ());
						if (temp.getBlock().getType() == Material.LEVER) {
							org.bukkit.block.Block block = temp.getBlock();
							// The lever is rebuilt from the block's current data byte, so its
							// facing bits survive and only the powered flag changes before the
							// byte is written back.
							org.bukkit.material.Lever l = new org.bukkit.material.Lever(
									Material.LEVER, block.getData());
							l.setPowered(true);
							block.setData(l.getData());
						}

						temp = new Location(wallSign.getWorld(),
								wallSign.getX() + 2, wallSign.getY(),
								wallSign.getZ());
						if (temp.getBlock().getType() == Material.LEVER) {
							org.bukkit.block.Block block = temp.getBlock();
							org.bukkit.material.Lever l = new org.bukkit.material.Lever(
									Material.LEVER, block.getData());
							l.setPowered(true);
							block.setData(l.getData());
						}

						temp = new Location(wallSign.getWorld(),
								wallSign.getX(), wallSign.getY(),
								wallSign.getZ() - 2);
						if (temp.getBlock().getType() == Material.LEVER) {
							org.bukkit.block.Block block = temp.getBlock();
							org.bukkit.material.Lever l = new org.bukkit.material.Lever(
									Material.LEVER, block.getData());
							l.setPowered(true);
							block.setData(l.getData());
						}

						temp = new Location(wallSign.getWorld(),
								wallSign.getX(), wallSign.getY(),
								wallSign.getZ() + 2);
						if (temp.getBlock().getType() == Material.LEVER) {
							org.bukkit.block.Block block = temp.getBlock();
							org.bukkit.material.Lever l = new org.bukkit.material.Lever(
									Material.LEVER, block.getData());
							l.setPowered(true);
							block.setData(l.getData());
						}

					}
				} catch (Exception e) {
					// Parse errors and a range of zero or less land here, and the sign is broken
					// after its coordinates are logged, so it cannot fail again.
					log.info("[RandStone] There was a problem with the RandStone sign at: X:"
							+ wallSign.getX()
							+ " Y:"
							+ wallSign.getY()
							+ " Z:" + wallSign.getZ());
					wallSign.getBlock().breakNaturally();

				}

			} else if (wallSign.getLine(0).equalsIgnoreCase("[RandStone]")
					&& !wallSign.getBlock().isBlockPowered()) {
				// The off path neither parses nor rolls, so it switches off every lever at the
				// four positions whatever the sign's numbers are.
				try {
					Location temp;

					temp = new Location(wallSign.getWorld(),
							wallSign.getX() - 2, wallSign.getY(),
							wallSign.getZ());
					if (temp.getBlock().getType() == Material.LEVER) {
						org.bukkit.block.Block block = temp.getBlock();
						org.bukkit.material.Lever l = new org.bukkit.material.Lever(
								Material.LEVER, block.getData());
						l.setPowered(false);
						block.setData(l.getData());
					}

					temp = new Location(wallSign.getWorld(),
							wallSign.getX() + 2, wallSign.getY(),
							wallSign.getZ());
					if (temp.getBlock().getType() == Material.LEVER) {
						org.bukkit.block.Block block = temp.getBlock();
						org.bukkit.material.Lever l = new org.bukkit.material.Lever(
								Material.LEVER, block.getData());
						l.setPowered(false);
						block.setData(l.getData());
					}

					temp = new Location(wallSign.getWorld(), wallSign.getX(),
							wallSign.getY(), wallSign.getZ() - 2);
					if (temp.getBlock().getType() == Material.LEVER) {
						org.bukkit.block.Block block = temp.getBlock();
						org.bukkit.material.Lever l = new org.bukkit.material.Lever(
								Material.LEVER, block.getData());
						l.setPowered(false);
						block.setData(l.getData());
					}

					temp = new Location(wallSign.getWorld(), wallSign.getX(),
							wallSign.getY(), wallSign.getZ() + 2);
					if (temp.getBlock().getType() == Material.LEVER) {
						org.bukkit.block.Block block = temp.getBlock();
						org.bukkit.material.Lever l = new org.bukkit.material.Lever(
								Material.LEVER, block.getData());
						l.setPowered(false);
						block.setData(l.getData());
					}
				} catch (Exception e) {
					log.info("[RandStone] There was a problem with the RandStone sign at: X:"
							+ wallSign.getX()
							+ " Y:"
							+ wallSign.getY()
							+ " Z:" + wallSign.getZ());
					wallSign.getBlock().breakNaturally();
				}
			}

		}
	}

}
