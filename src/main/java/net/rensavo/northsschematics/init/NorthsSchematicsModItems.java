/*
 * Registers four block items under the norths_schematics namespace, each wrapping a block from
 * NorthsSchematicsModBlocks, and stores each in a static field.
 */
package net.rensavo.northsschematics.init;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class NorthsSchematicsModItems {
	public static class_1792 SAVE_MODE;
	public static class_1792 SELECTOR_BLOCK;
	public static class_1792 PLACE_MODE;
	public static class_1792 LOCKED_PLACE_MODE;

	public static void load() {
		// The save-mode and selector items get TAB_NORTHS_SCHEMATICS_TAB, so that tab field must
		// be set before load runs.
		SAVE_MODE = class_2378.method_10230(class_2378.field_11142, new class_2960("norths_schematics", "save_mode"),
				new class_1747(NorthsSchematicsModBlocks.SAVE_MODE,
						new class_1792.class_1793().method_7892(NorthsSchematicsModTabs.TAB_NORTHS_SCHEMATICS_TAB)));
		SELECTOR_BLOCK = class_2378.method_10230(class_2378.field_11142,
				new class_2960("norths_schematics", "selector_block"),
				new class_1747(NorthsSchematicsModBlocks.SELECTOR_BLOCK,
						new class_1792.class_1793().method_7892(NorthsSchematicsModTabs.TAB_NORTHS_SCHEMATICS_TAB)));
		// Both place-mode items pass null where the first two pass the tab, so neither is put in
		// that tab.
		PLACE_MODE = class_2378.method_10230(class_2378.field_11142,
				new class_2960("norths_schematics", "place_mode"),
				new class_1747(NorthsSchematicsModBlocks.PLACE_MODE, new class_1792.class_1793().method_7892(null)));
		LOCKED_PLACE_MODE = class_2378.method_10230(class_2378.field_11142,
				new class_2960("norths_schematics", "locked_place_mode"),
				new class_1747(NorthsSchematicsModBlocks.LOCKED_PLACE_MODE,
						new class_1792.class_1793().method_7892(null)));
	}
}
