// Stand-in for the Bukkit API: just the members that this plug-in calls.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	/**
	 * Turns each altColorChar followed by a colour or format code (0-9, a-f, k-o, r, in either
	 * case) into the section sign and that code in lower case.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])")
				.matcher(textToTranslate).replaceAll(m -> "\u00a7" + m.group(1).toLowerCase());
	}
}
