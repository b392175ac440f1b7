// Stand-in for the Bukkit server API: marks an event handler, kept at run time for the plugin manager.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
