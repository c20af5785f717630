/*
 * Checks its dependency map, then replaces the block at the given position with the state
 * method_9564 gives for PLACE_MODE and closes the pressing player's screen. Placing the place mode
 * block also runs its added hook, which writes a fresh structure_blocks file for that position.
 */
package net.rensavo.northsschematics.procedures;

import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.rensavo.northsschematics.NorthsSchematicsMod;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlocks;

/**
 * Mode button of the save screen: the save mode block becomes a place mode block, and the screen closes.
 */
public class ModeButtonSetPlaceModeProcedure {
	public static void execute(Map<String, Object> dependencies) {
		// Each check returns when the value is null but warns only when the key is missing. A key
		// mapped to null returns silently.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure ModeButtonSetPlaceMode!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency x for procedure ModeButtonSetPlaceMode!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency y for procedure ModeButtonSetPlaceMode!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency z for procedure ModeButtonSetPlaceMode!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency entity for procedure ModeButtonSetPlaceMode!");
			return;
		}
		class_1936 world = (class_1936) dependencies.get("world");
		// An Integer is widened to a double; any other value must be a Double or the cast throws.
		// The buttons pass ints, so 12 arrives as 12.0.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		class_1297 entity = (class_1297) dependencies.get("entity");
		world.method_8652(new class_2338(x, y, z), NorthsSchematicsModBlocks.PLACE_MODE.method_9564(), class_2248.field_31036);
		// The block is replaced for any entity, but only a class_1657 has its screen closed.
		if (entity instanceof class_1657 _player)
			_player.method_7346();
	}
}
