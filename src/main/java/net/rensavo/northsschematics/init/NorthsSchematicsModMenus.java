/*
 * Registers the two menu types as Fabric extended screen handler types built from the menu
 * constructors, and follows each registration with the matching screen class's screenInit.
 */
package net.rensavo.northsschematics.init;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.rensavo.northsschematics.client.gui.SchematicPlaceModeUIScreen;
import net.rensavo.northsschematics.client.gui.SchematicSaveModeUIScreen;
import net.rensavo.northsschematics.world.inventory.SchematicPlaceModeUIMenu;
import net.rensavo.northsschematics.world.inventory.SchematicSaveModeUIMenu;

public class NorthsSchematicsModMenus {
	public static class_3917<SchematicSaveModeUIMenu> SCHEMATIC_SAVE_MODE_UI;
	public static class_3917<SchematicPlaceModeUIMenu> SCHEMATIC_PLACE_MODE_UI;

	public static void load() {
		SCHEMATIC_SAVE_MODE_UI = class_2378.method_10230(class_2378.field_17429,
				new class_2960("norths_schematics", "schematic_save_mode_ui"),
				new ExtendedScreenHandlerType(SchematicSaveModeUIMenu::new));
		// Runs only after SCHEMATIC_SAVE_MODE_UI is assigned, so the field is already set when
		// screenInit runs; the place-mode pair keeps the same order.
		SchematicSaveModeUIScreen.screenInit();
		SCHEMATIC_PLACE_MODE_UI = class_2378.method_10230(class_2378.field_17429,
				new class_2960("norths_schematics", "schematic_place_mode_ui"),
				new ExtendedScreenHandlerType(SchematicPlaceModeUIMenu::new));
		SchematicPlaceModeUIScreen.screenInit();
	}
}
