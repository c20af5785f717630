// Stand-in for Minecraft 1.19.2's ClientPlayNetworkHandler (intermediary class_634): the client's end of the connection.
package net.minecraft;

import java.util.UUID;

public class class_634 {
	public final class_3244 connection;

	public class_634(class_3244 connection) {
		this.connection = connection;
	}

	public class_640 method_2871(UUID id) {
		class_3222 player = connection.field_14140;
		// Knows only one player.
		return player.method_7334().getId().equals(id) ? new class_640(player.field_13974.method_14257()) : null;
	}
}
