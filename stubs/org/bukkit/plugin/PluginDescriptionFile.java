// Stand-in for the Bukkit server API: the plug-in's description, read from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class PluginDescriptionFile {
	private final Map<String, String> values = new HashMap<>();

	/** Reads the "key: value" lines. */
	public PluginDescriptionFile(InputStream stream) {
		try (Scanner in = new Scanner(stream, "UTF-8")) {
			while (in.hasNextLine()) {
				String[] pair = in.nextLine().split(":", 2);
				if (pair.length == 2) {
					values.put(pair[0].trim(), pair[1].trim());
				}
			}
		}
	}

	public String getName() {
		return values.get("name");
	}

	public String getMain() {
		return values.get("main");
	}

	public String getFullName() {
		return getName() + " v" + values.get("version");
	}
}
