// Stand-in for Minecraft's Stats: the CUSTOM stat type and the LEAVE_GAME stat.
package net.minecraft;

public class class_3468 {
	/**
	 * These are strings here; in Minecraft they are a stat type and an identifier.
	 */
	public static final String field_15419 = "custom", field_15389 = "leave_game";
}
