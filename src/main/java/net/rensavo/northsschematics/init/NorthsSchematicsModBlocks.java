/*
 * Fills the four static block fields by registering one new instance of each mod block class under
 * a norths_schematics id, and separately runs each block class's client setup through clientLoad.
 * The fields stay null until load has run, and other code reads them afterwards: the tab icon uses
 * SAVE_MODE and the selector scan compares against SELECTOR_BLOCK.
 */
package net.rensavo.northsschematics.init;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.rensavo.northsschematics.block.LockedPlaceModeBlock;
import net.rensavo.northsschematics.block.PlaceModeBlock;
import net.rensavo.northsschematics.block.SaveModeBlock;
import net.rensavo.northsschematics.block.SelectorBlockBlock;

public class NorthsSchematicsModBlocks {
	public static class_2248 SAVE_MODE;
	public static class_2248 SELECTOR_BLOCK;
	public static class_2248 PLACE_MODE;
	public static class_2248 LOCKED_PLACE_MODE;
	/**
	 * Each field keeps the object returned by class_2378.method_10230, and FindTargetBlockScript
	 * matches blocks against SELECTOR_BLOCK by reference with ==.
	 */
	public static void load() {
		SAVE_MODE = class_2378.method_10230(class_2378.field_11146, new class_2960("norths_schematics", "save_mode"), new SaveModeBlock());
		SELECTOR_BLOCK = class_2378.method_10230(class_2378.field_11146, new class_2960("norths_schematics", "selector_block"), new SelectorBlockBlock());
		PLACE_MODE = class_2378.method_10230(class_2378.field_11146, new class_2960("norths_schematics", "place_mode"), new PlaceModeBlock());
		LOCKED_PLACE_MODE = class_2378.method_10230(class_2378.field_11146, new class_2960("norths_schematics", "locked_place_mode"), new LockedPlaceModeBlock());
	}

	/**
	 * Calls each block class's clientInit in the same order that load registers them, and leaves
	 * the fields unchanged.
	 */
	public static void clientLoad() {
		SaveModeBlock.clientInit();
		SelectorBlockBlock.clientInit();
		PlaceModeBlock.clientInit();
		LockedPlaceModeBlock.clientInit();
	}
}
