/*
 * Builds one item group with the id norths_schematics:norths_schematics_tab. Its icon is a stack
 * of SAVE_MODE, and because the supplier is a lambda, the field is read only when the icon is
 * requested.
 */
package net.rensavo.northsschematics.init;

import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class NorthsSchematicsModTabs {
	public static class_1761 TAB_NORTHS_SCHEMATICS_TAB;
	public static void load() {
		TAB_NORTHS_SCHEMATICS_TAB = FabricItemGroupBuilder.create(new class_2960("norths_schematics", "norths_schematics_tab"))
				.icon(() -> new class_1799(NorthsSchematicsModBlocks.SAVE_MODE))
				.build();
	}
}
