// Stand-in for Minecraft 1.19.2's GameMode (intermediary class_1934).
package net.minecraft;

public enum class_1934 {
	field_9215, field_9220
}
