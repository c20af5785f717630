/*
 * Parses and floors the guistate sizeX text, then clamps it to between 1 and the
 * nsMaximumSchematicSize rule; when a dependency is missing it returns 0 instead.
 */
package net.rensavo.northsschematics.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1936;
import net.minecraft.class_342;
import net.rensavo.northsschematics.NorthsSchematicsMod;
import net.rensavo.northsschematics.init.NorthsSchematicsModGameRules;

public class GetSizeXSaveTextfieldInputProcedure {
	public static double execute(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure GetSizeXSaveTextfieldInput!");
			return 0;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency guistate for procedure GetSizeXSaveTextfieldInput!");
			return 0;
		}
		class_1936 world = (class_1936) dependencies.get("world");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		double varSizeX = 0;
		// Unparsable or absent text parses to 0 and is raised to 1, including the Missing written
		// by FindTargetBlockScript; 7.9 floors to 7, and 40 becomes 32 under the default rule.
		varSizeX = Math.floor(new Object() {
			double convert(String s) {
				try {
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				return 0;
			}
		}.convert(guistate.containsKey("text:sizeX") ? ((class_342) guistate.get("text:sizeX")).method_1882() : ""));
		// Clamp between 1 and the maximum schematic size game rule
		if (varSizeX > world.method_8401().method_146().method_8356(NorthsSchematicsModGameRules.NSMAXIMUMSCHEMATICSIZE)) {
			varSizeX = world.method_8401().method_146().method_8356(NorthsSchematicsModGameRules.NSMAXIMUMSCHEMATICSIZE);
		} else if (varSizeX < 1) {
			varSizeX = 1;
		}
		return varSizeX;
	}
}
