// Stand-in for the Bukkit server API: a stand-in server that loads the plug-in and turns typed commands into players' acts.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final World world = new World();
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Reads plugin.yml, creates the class its main names and enables it. */
	public JavaPlugin load() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(
				Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(this, description);
		plugin.onEnable();
		return plugin;
	}

	/** The player writes the lines on the sign; where it still stands, it keeps them. */
	public void writeSign(Block block, Player player, String... lines) throws Exception {
		pluginManager.callEvent(new SignChangeEvent(block, player, lines));
		for (int i = 0; i < 4 && block.getType() != Material.AIR; i++) {
			block.getState().setLine(i, lines[i]);
		}
	}

	public void power(Block block, boolean on) throws Exception {
		block.setPowered(on);
		pluginManager.callEvent(new BlockRedstoneEvent(block));
	}

	/** Loads the plug-in, then runs the commands on standard input until stop. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				String[] p = line.trim().split("\\s+", 7);
				Block block = server.world.getBlockAt(Integer.parseInt(p[1]),
						Integer.parseInt(p[2]), Integer.parseInt(p[3]));
				switch (p[0]) {
				case "place":
					block.setType(Material.valueOf(p[4]));
					block.setData(p.length > 5 ? Byte.parseByte(p[5]) : 0);
					break;
				case "sign":
					server.writeSign(block, new Player(p[4], p[5].equals("op")),
							(p[6] + "|||").split("\\|", -1));
					break;
				case "power":
					server.power(block, p[4].equals("on"));
					break;
				case "look":
					System.out.println(block.getType() + " " + block.getData() + (block.getType()
							.name().contains("SIGN") ? " " + block.getState().getLine(0) : ""));
					break;
				default:
					throw new IllegalArgumentException();
				}
			} catch (Exception e) {
				System.out.println("Cannot read: " + line);
			}
		}
		plugin.onDisable();
	}
}
