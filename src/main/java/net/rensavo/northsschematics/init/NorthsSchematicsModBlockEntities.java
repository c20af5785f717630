/*
 * Registers the three block entity types under the norths_schematics namespace and keeps each in a
 * static field, which the matching block entity constructor passes to its superclass. Each type
 * pairs a constructor reference with one block from NorthsSchematicsModBlocks.
 */
package net.rensavo.northsschematics.init;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.rensavo.northsschematics.block.entity.LockedPlaceModeBlockEntity;
import net.rensavo.northsschematics.block.entity.PlaceModeBlockEntity;
import net.rensavo.northsschematics.block.entity.SaveModeBlockEntity;

/**
 * These fields stay null until load runs; the block entity constructors pass them on, so load must
 * run before any of these blocks is created.
 */
public class NorthsSchematicsModBlockEntities {
	public static class_2591<?> SAVE_MODE;
	public static class_2591<?> PLACE_MODE;
	public static class_2591<?> LOCKED_PLACE_MODE;

	public static void load() {
		// NorthsSchematicsModBlocks.SAVE_MODE is read when load runs, so that field must already
		// hold its block; each id path matches the item registered for the same block.
		SAVE_MODE = class_2378.method_10230(class_2378.field_11137, new class_2960("norths_schematics", "save_mode"),
				FabricBlockEntityTypeBuilder.create(SaveModeBlockEntity::new, NorthsSchematicsModBlocks.SAVE_MODE)
						.build(null));
		PLACE_MODE = class_2378.method_10230(class_2378.field_11137, new class_2960("norths_schematics", "place_mode"),
				FabricBlockEntityTypeBuilder.create(PlaceModeBlockEntity::new, NorthsSchematicsModBlocks.PLACE_MODE)
						.build(null));
		LOCKED_PLACE_MODE = class_2378.method_10230(class_2378.field_11137,
				new class_2960("norths_schematics", "locked_place_mode"),
				FabricBlockEntityTypeBuilder
						.create(LockedPlaceModeBlockEntity::new, NorthsSchematicsModBlocks.LOCKED_PLACE_MODE)
						.build(null));
	}
}
