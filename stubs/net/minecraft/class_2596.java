// Stand-in for Minecraft 1.19.2's Packet (intermediary class_2596).
package net.minecraft;

/**
 * Has no write or apply, unlike Minecraft's packets.
 */
public interface class_2596 {
}
