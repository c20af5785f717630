/*
 * Carries a button press on the place screen from client to server as four ints, then calls the
 * mode or place procedure on the server. The position is the one the client sent, while the world
 * is taken from the player on the server.
 */
package net.rensavo.northsschematics.network;

import com.google.common.collect.ImmutableMap;

import io.netty.buffer.Unpooled;

import java.util.HashMap;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;
import net.rensavo.northsschematics.procedures.ModeButtonSetSaveModeProcedure;
import net.rensavo.northsschematics.procedures.PlaceStructureTriggerScriptProcedure;
import net.rensavo.northsschematics.world.inventory.SchematicPlaceModeUIMenu;

/**
 * A press on the place screen: the button index (0 mode, 1 place) and the block position.
 */
public class SchematicPlaceModeUIButtonMessage extends class_2540 {
	public SchematicPlaceModeUIButtonMessage(int buttonID, int x, int y, int z) {
		super(Unpooled.buffer());
		// The write order, button then x, y, z, must match the read order in apply.
		writeInt(buttonID);
		writeInt(x);
		writeInt(y);
		writeInt(z);
	}

	/**
	 * Runs on the server, with the player who pressed the button.
	 */
	public static void apply(MinecraftServer server, class_3222 entity, class_3244 handler, class_2540 buf, PacketSender responseSender) {
		int buttonID = buf.readInt();
		int x = buf.readInt();
		int y = buf.readInt();
		int z = buf.readInt();
		class_1937 world = entity.field_6002;
		// One static map is shared by every place menu. It is passed on so the place procedure can
		// read the widgets the screen stored there.
		HashMap<String, Object> guistate = SchematicPlaceModeUIMenu.guistate;
		if (buttonID == 0) {
			ModeButtonSetSaveModeProcedure.execute(ImmutableMap.<String, Object>builder().put("world", world).put("x", x).put("y", y).put("z", z).put("entity", entity).build());
		}
		// Each index is tested on its own, so an index other than 0 or 1 runs nothing.
		if (buttonID == 1) {
			PlaceStructureTriggerScriptProcedure.execute(ImmutableMap.<String, Object>builder().put("world", world).put("x", x).put("y", y).put("z", z).put("entity", entity)
					.put("guistate", guistate).build());
		}
	}
}
