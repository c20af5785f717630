/*
 * Keeps a placement running one step per tick. Adding the block schedules its first tick, and each
 * tick passes the block's world and coordinates to PlaceStructureScriptProcedure, then schedules
 * another tick one tick later. The procedure gets only the world and position, so any job data it
 * needs must be found from that position. The block also creates a LOCKED_PLACE_MODE block entity
 * and registers a client render layer.
 */
package net.rensavo.northsschematics.block;

import com.google.common.collect.ImmutableMap;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlockEntities;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlocks;
import net.rensavo.northsschematics.procedures.PlaceStructureScriptProcedure;

/**
 * Stands while a schematic is placed: each scheduled tick places one block and schedules the next, until the
 * placement swaps it back to a place mode block.
 */
public class LockedPlaceModeBlock extends class_2248 implements class_2343 {
	public LockedPlaceModeBlock() {
		super(class_4970.class_2251.method_9637(class_3614.field_15914));
	}

	@Override
	public void method_9615(class_2680 blockstate, class_1937 world, class_2338 pos, class_2680 oldState, boolean moving) {
		super.method_9615(blockstate, world, pos, oldState, moving);
		// Starts the loop. Without this first schedule, the tick method below would never run for
		// a freshly placed block.
		world.method_39279(pos, this, 1);
	}

	@Override
	public void method_9588(class_2680 blockstate, class_3218 world, class_2338 pos, class_5819 random) {
		super.method_9588(blockstate, world, pos, random);
		PlaceStructureScriptProcedure.execute(ImmutableMap.<String, Object>builder().put("world", world).put("x", pos.method_10263())
				.put("y", pos.method_10264()).put("z", pos.method_10260()).build());
		// Rescheduling after every step, one tick later, is what keeps the placement advancing
		// tick by tick.
		world.method_39279(pos, this, 1);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return NorthsSchematicsModBlockEntities.LOCKED_PLACE_MODE.method_11032(pos, state);
	}

	public static void clientInit() {
		BlockRenderLayerMap.INSTANCE.putBlock(NorthsSchematicsModBlocks.LOCKED_PLACE_MODE, class_1921.method_23581());
	}
}
