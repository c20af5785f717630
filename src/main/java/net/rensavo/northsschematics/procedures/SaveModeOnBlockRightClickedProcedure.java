/*
 * Finds the block entity at the clicked position and uses it as the screen factory for the
 * clicking player. If the entity is not a class_3222, or the block entity is missing or not an
 * ExtendedScreenHandlerFactory, nothing opens.
 */
package net.rensavo.northsschematics.procedures;

import java.util.Map;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.rensavo.northsschematics.NorthsSchematicsMod;

/**
 * Opens the save screen of the block entity at the clicked position for the player who clicked it.
 */
public class SaveModeOnBlockRightClickedProcedure {
	public static void execute(Map<String, Object> dependencies) {
		// Each of the five dependencies must be non-null. The warning is written only when the key
		// is missing from the map.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure SaveModeOnBlockRightClicked!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency x for procedure SaveModeOnBlockRightClicked!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency y for procedure SaveModeOnBlockRightClicked!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency z for procedure SaveModeOnBlockRightClicked!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency entity for procedure SaveModeOnBlockRightClicked!");
			return;
		}
		class_1936 world = (class_1936) dependencies.get("world");
		// SaveModeBlock supplies the coordinates as Integers, so this branch widens them; a Double
		// is used as it is.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		class_1297 entity = (class_1297) dependencies.get("entity");
		// The entity type check makes the client-side run of the right-click a no-op, leaving the
		// server to open the screen.
		if (entity instanceof class_3222 _player && world.method_8321(new class_2338(x, y, z)) instanceof ExtendedScreenHandlerFactory _factory)
			_player.method_17355(_factory);
	}
}
