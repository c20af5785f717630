/*
 * Binds each menu type from NorthsSchematicsModMenus to a screen constructor: save mode to the
 * save UI and place mode to the place UI.
 */
package net.rensavo.northsschematics.init;

import net.minecraft.class_3929;
import net.rensavo.northsschematics.client.gui.SchematicPlaceModeUIScreen;
import net.rensavo.northsschematics.client.gui.SchematicSaveModeUIScreen;

public class NorthsSchematicsModScreens {
	public static void load() {
		class_3929.method_17542(NorthsSchematicsModMenus.SCHEMATIC_SAVE_MODE_UI, SchematicSaveModeUIScreen::new);
		class_3929.method_17542(NorthsSchematicsModMenus.SCHEMATIC_PLACE_MODE_UI, SchematicPlaceModeUIScreen::new);
	}
}
