// Stand-in for the Bukkit API: just the members that this plug-in calls.
package org.bukkit.entity;

public interface Player {

	boolean hasPermission(String name);
}
