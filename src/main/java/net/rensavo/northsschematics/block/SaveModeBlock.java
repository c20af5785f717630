/*
 * Sends a right-click on the save mode block to SaveModeOnBlockRightClickedProcedure with the
 * world, position and clicking entity. It also creates the SAVE_MODE block entity that this
 * procedure opens as the screen factory. Unlike the place mode block, it does nothing when added,
 * so no structure_blocks file is written for it.
 */
package net.rensavo.northsschematics.block;

import com.google.common.collect.ImmutableMap;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3614;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlockEntities;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlocks;
import net.rensavo.northsschematics.procedures.SaveModeOnBlockRightClickedProcedure;

/**
 * Right-clicking opens the save screen; the region it saves starts one block past it on each axis.
 */
public class SaveModeBlock extends class_2248 implements class_2343 {
	public SaveModeBlock() {
		super(class_4970.class_2251.method_9637(class_3614.field_15914));
	}

	@Override
	public class_1269 method_9534(class_2680 blockstate, class_1937 world, class_2338 pos, class_1657 entity, class_1268 hand, class_3965 hit) {
		super.method_9534(blockstate, world, pos, entity, hand, hit);
		SaveModeOnBlockRightClickedProcedure.execute(ImmutableMap.<String, Object>builder().put("world", world).put("x", pos.method_10263())
				.put("y", pos.method_10264()).put("z", pos.method_10260()).put("entity", entity).build());
		// Returns field_5812 for every right-click, even when no screen was opened.
		return class_1269.field_5812;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		// Without this block entity, the right-click procedure finds no screen factory at the
		// position and opens nothing.
		return NorthsSchematicsModBlockEntities.SAVE_MODE.method_11032(pos, state);
	}

	/**
	 * Reads the registered SAVE_MODE instance, so this only works after the blocks have been
	 * registered.
	 */
	public static void clientInit() {
		BlockRenderLayerMap.INSTANCE.putBlock(NorthsSchematicsModBlocks.SAVE_MODE, class_1921.method_23581());
	}
}
