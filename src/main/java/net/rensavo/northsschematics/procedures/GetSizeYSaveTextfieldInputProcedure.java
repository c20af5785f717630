/*
 * Turns the text of the GUI's "text:sizeY" field into a whole Y size between 1 and the value of
 * the NSMAXIMUMSCHEMATICSIZE game rule. The field comes from the guistate map and is parsed and
 * floored. The result is then clamped against the rule, which is read from the world.
 */
package net.rensavo.northsschematics.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1936;
import net.minecraft.class_342;
import net.rensavo.northsschematics.NorthsSchematicsMod;
import net.rensavo.northsschematics.init.NorthsSchematicsModGameRules;

public class GetSizeYSaveTextfieldInputProcedure {
	public static double execute(Map<String, Object> dependencies) {
		// A null world or guistate returns 0. The warning is logged only when the key is absent,
		// not when the key maps to null.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure GetSizeYSaveTextfieldInput!");
			return 0;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency guistate for procedure GetSizeYSaveTextfieldInput!");
			return 0;
		}
		class_1936 world = (class_1936) dependencies.get("world");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		double varSizeY = 0;
		// Parsing trims first, so " 7.9 " becomes 7 after the floor. Unparsable text, or a missing
		// field that gives "", becomes 0 and is then raised to 1.
		varSizeY = Math.floor(new Object() {
			double convert(String s) {
				try {
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				return 0;
			}
		}.convert((guistate.containsKey("text:sizeY") ? ((class_342) guistate.get("text:sizeY")).method_1882() : "")));
		// The upper bound is checked first: with a rule of 32, an input of 50 returns 32.
		if (varSizeY > world.method_8401().method_146().method_8356(NorthsSchematicsModGameRules.NSMAXIMUMSCHEMATICSIZE)) {
			varSizeY = world.method_8401().method_146().method_8356(NorthsSchematicsModGameRules.NSMAXIMUMSCHEMATICSIZE);
		} else if (varSizeY < 1) {
			varSizeY = 1;
		}
		return varSizeY;
	}
}
