// Stand-in for Minecraft 1.19.2's ServerPlayNetworkHandler (intermediary class_3244): the server's end of a player's connection.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.server.MinecraftServer;

public class class_3244 implements PacketSender {
	public final MinecraftServer field_14148;
	public final class_3222 field_14140;

	public class_3244(MinecraftServer server, class_3222 player) {
		field_14148 = server;
		field_14140 = player;
	}

	public class_3222 method_32311() {
		return field_14140;
	}
}
