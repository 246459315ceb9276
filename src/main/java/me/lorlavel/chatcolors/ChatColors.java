package me.lorlavel.chatcolors;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: saves the default config and starts the one chat listener.
 */
public class ChatColors extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		new Chat(this);
	}
}
