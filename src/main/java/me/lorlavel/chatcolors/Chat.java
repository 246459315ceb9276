/*
 * Colours player chat messages by turning a configurable prefix character plus a colour code into
 * the server's colour formatting, gated per colour by a permission. The Chat listener registers
 * itself with the plugin's event system when constructed, then handles each chat event. The
 * handler reads the prefix from the plugin config and runs sixteen independent checks in order,
 * from 0 to 9 and then a to f. Each check can rewrite the event's message in place, so later
 * checks see the already rewritten text.
 */
package me.lorlavel.chatcolors;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {

	/**
	 * Owning plugin, used for config lookups and to reach the server's plugin manager for
	 * registration.
	 */
	private ChatColors plugin;

	/**
	 * Building the listener is enough to activate it. Each new instance registers again, so two
	 * instances would each handle every chat message.
	 */
	public Chat(ChatColors cc) {
		this.plugin = cc;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Runs at normal priority on the async chat event. Every change goes through setMessage, so
	 * the text other listeners see afterwards includes any colour translation.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Prefix from the config. The whole string is used for the contains checks, but only its
		// first character is used for translation.
		String c = plugin.getConfig().getString("ChatColors.char");
		// Outer gate: nothing is coloured unless the message contains the prefix and the
		// ChatColors.permissions option is true. The message is lower-cased here but the prefix is
		// not.
		if ((e.getMessage().toLowerCase().contains(c))
				&& (this.plugin.getConfig().getBoolean("ChatColors.permissions"))) {
			// Each check needs the prefix followed by one code, and the matching permission. For
			// example, with prefix "&", the message "&0hi" and chatcolors.color.black granted, the
			// translation runs.
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("0").toString()))
					&& (p.hasPermission("chatcolors.color.black"))) {
				// translateAlternateColorCodes replaces the prefix character followed by a valid
				// code with the section-sign form. For example, "&0hi" becomes "§0hi".
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("1").toString()))
					&& (p.hasPermission("chatcolors.color.darkblue"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("2").toString()))
					&& (p.hasPermission("chatcolors.color.darkgreen"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("3").toString()))
					&& (p.hasPermission("chatcolors.color.darkaqua"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("4").toString()))
					&& (p.hasPermission("chatcolors.color.darkred"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("5").toString()))
					&& (p.hasPermission("chatcolors.color.darkpurple"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("6").toString()))
					&& (p.hasPermission("chatcolors.color.gold"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("7").toString()))
					&& (p.hasPermission("chatcolors.color.gray"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("8").toString()))
					&& (p.hasPermission("chatcolors.color.darkgray"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("9").toString()))
					&& (p.hasPermission("chatcolors.color.blue"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			// The letter codes are checked only in lower case, so "&A" does not trigger this check
			// even though the outer gate lower-cases the message.
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("a").toString()))
					&& (p.hasPermission("chatcolors.color.green"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("b").toString()))
					&& (p.hasPermission("chatcolors.color.aqua"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("c").toString()))
					&& (p.hasPermission("chatcolors.color.red"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("d").toString()))
					&& (p.hasPermission("chatcolors.color.lightpurple"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("e").toString()))
					&& (p.hasPermission("chatcolors.color.yellow"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
			// Last of the sixteen checks, with no code after it. Formatting codes outside 0–9 and
			// a–f have no check of their own. They are converted only when a translation is
			// triggered by one of these colour checks.
			if ((e.getMessage().contains(new StringBuilder()
					.append(c).append("f").toString()))
					&& (p.hasPermission("chatcolors.color.white"))) {
				e.setMessage(ChatColor.translateAlternateColorCodes(
						this.plugin.getConfig()
								.getString("ChatColors.char").charAt(0), e.getMessage()));
			}
		}
	}
}
