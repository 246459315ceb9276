// Stand-in for the Bukkit API's Server, and a stand-in server: main() loads the plug-in that
// plugin.yml names, enables it, then relays each line typed on standard input as one chat
// message of a player whose permission nodes are the arguments, and prints it as it then stands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml()
				.load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		Server server = new Server();
		plugin.init(server, new File("plugins", (String) description.get("name")));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(Arrays.asList(args)::contains,
					in.nextLine());
			server.getPluginManager().callEvent(event);
			System.out.println(event.getMessage());
		}
	}
}
