/*
 * Tests the plug-in from enabling through chat handling. Each test may write a config.yml into a
 * temporary folder, enables a new plug-in on its own Server, then sends messages through that
 * server's plugin manager and checks the resulting text. A player is modelled as a permission
 * check that accepts only the node names given to chat().
 */
package me.lorlavel.chatcolors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.bukkit.Server;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatColorsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Server server = new Server();

	/**
	 * With null no file is written, so saveDefaultConfig copies the jar's config.yml; given text
	 * is written first, so that copy is skipped.
	 */
	private void enable(String config) throws Exception {
		if (config != null) {
			Files.writeString(new File(folder.getRoot(), "config.yml").toPath(), config);
		}
		ChatColors plugin = new ChatColors();
		plugin.init(server, folder.getRoot());
		plugin.onEnable();
	}

	private String chat(String message, String... nodes) {
		// The method reference acts as the Player: hasPermission is true only for the listed
		// nodes.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(Arrays.asList(nodes)::contains, message);
		server.getPluginManager().callEvent(event);
		return event.getMessage();
	}

	@Test
	public void enablingWritesConfigAndColoursPermittedCode() throws Exception {
		enable(null);
		assertTrue(new File(folder.getRoot(), "config.yml").isFile());
		assertEquals("\u00a7ahello", chat("&ahello", "chatcolors.color.green"));
	}

	@Test
	public void codeWithoutItsNodeOrInUpperCaseStaysAsTyped() throws Exception {
		enable(null);
		assertEquals("&chello", chat("&chello", "chatcolors.color.green"));
		// An upper-case code is expected to stay unchanged even though the green node is held.
		assertEquals("&Ahello", chat("&Ahello", "chatcolors.color.green"));
	}

	@Test
	public void permissionsFalseChangesNothing() throws Exception {
		enable("ChatColors:\n  char: '&'\n  permissions: false\n");
		assertEquals("&ahello", chat("&ahello", "chatcolors.color.green"));
	}

	@Test
	public void markerComesFromConfigFile() throws Exception {
		enable("ChatColors:\n  char: '#'\n  permissions: true\n");
		assertEquals("\u00a7ahello", chat("#ahello", "chatcolors.color.green"));
		// The ampersand is no longer a marker once the config names another character.
		assertEquals("&ahello", chat("&ahello", "chatcolors.color.green"));
	}
}
