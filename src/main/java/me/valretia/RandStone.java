/*
 * Plugin entry point: enabling logs the name from the plugin description and builds the sign
 * listener, which registers its own event handlers, while disabling only logs.
 */
package me.valretia;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class RandStone extends JavaPlugin {
	public Logger log = Logger.getLogger("Minecraft");
	public SignListener signlistener;

	@Override
	public void onEnable() {
		PluginDescriptionFile Desc = this.getDescription();
		log.info("[" + Desc.getName() + "] " + Desc.getFullName() + " is Enabled!");

		registerListener();
	}
	@Override
	public void onDisable() {
		PluginDescriptionFile Desc = this.getDescription();
		log.info("[" + Desc.getName() + "] " + Desc.getFullName() + " is Disabled!");
	}

	public void registerListener() {
	this.signlistener = new SignListener(this);
	}

	/**
	 * Returns 0 instead of throwing when the text is not a whole number, so bad text and a written
	 * 0 give the same result.
	 */
	public Integer toInt(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}

	}

}
