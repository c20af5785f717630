/*
 * Measures a box outward from the given position by walking along each axis separately from x+1,
 * y+1 and z+1 until it meets SELECTOR_BLOCK. It then writes each distance into the sizeX, sizeY or
 * sizeZ text field of the guistate, or writes Missing when no selector was found within the limit.
 * The measured size counts the blocks strictly between the origin and the selector, which matches
 * the box BackupStructureScript records starting one past the origin.
 */
package net.rensavo.northsschematics.procedures;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_342;
import net.rensavo.northsschematics.NorthsSchematicsMod;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlocks;
import net.rensavo.northsschematics.init.NorthsSchematicsModGameRules;

public class FindTargetBlockScriptProcedure {
	public static void execute(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure FindTargetBlockScript!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency x for procedure FindTargetBlockScript!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency y for procedure FindTargetBlockScript!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency z for procedure FindTargetBlockScript!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency guistate for procedure FindTargetBlockScript!");
			return;
		}
		class_1936 world = (class_1936) dependencies.get("world");
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		double varSizeX = 0;
		double varSizeY = 0;
		double varSizeZ = 0;
		double varPosX = 0;
		double varPosY = 0;
		double varPosZ = 0;
		boolean varFoundX = false;
		boolean varFoundY = false;
		boolean varFoundZ = false;
		// Walk along each axis until a selector block marks the far corner
		if (!world.method_8608()) {
			varSizeX = 1;
			varPosX = x + 1;
			// The size starts at 1, grows by one for each non-selector block and drops by one on a
			// hit: a selector at x+4 is reached with size 4, which becomes 3, covering x+1 to x+3.
			// A selector at x+1 gives 0. With the default rule of 32, positions x+1 to x+33 are
			// probed.
			for (int index0 = 0; index0 < world.method_8401().method_146().method_8356(NorthsSchematicsModGameRules.NSMAXIMUMSCHEMATICSIZE) + 1; index0++) {
				if (world.method_8320(new class_2338(varPosX, y, z)).method_26204() == NorthsSchematicsModBlocks.SELECTOR_BLOCK) {
					varSizeX = varSizeX - 1;
					varFoundX = true;
					break;
				} else {
					varSizeX = varSizeX + 1;
					varPosX = varPosX + 1;
				}
			}
		}
		// When world.method_8608() is true, no walk runs and the flag stays false, so the field
		// shows Missing.
		if (varFoundX) {
			// The instanceof pattern leaves the field unchanged when the key is absent or holds
			// another type; a size of 0 is written as is.
			if (guistate.get("text:sizeX") instanceof class_342 _tf)
				_tf.method_1852(new DecimalFormat("##").format(varSizeX));
		} else {
			if (guistate.get("text:sizeX") instanceof class_342 _tf)
				_tf.method_1852("Missing");
		}
		if (!world.method_8608()) {
			varSizeY = 1;
			varPosY = y + 1;
			// Y and Z walks probe only the single line from the origin, with the other two
			// coordinates held fixed, not the whole box.
			for (int index1 = 0; index1 < world.method_8401().method_146().method_8356(NorthsSchematicsModGameRules.NSMAXIMUMSCHEMATICSIZE) + 1; index1++) {
				if (world.method_8320(new class_2338(x, varPosY, z)).method_26204() == NorthsSchematicsModBlocks.SELECTOR_BLOCK) {
					varSizeY = varSizeY - 1;
					varFoundY = true;
					break;
				} else {
					varSizeY = varSizeY + 1;
					varPosY = varPosY + 1;
				}
			}
		}
		if (varFoundY) {
			if (guistate.get("text:sizeY") instanceof class_342 _tf)
				_tf.method_1852(new DecimalFormat("##").format(varSizeY));
		} else {
			if (guistate.get("text:sizeY") instanceof class_342 _tf)
				_tf.method_1852("Missing");
		}
		if (!world.method_8608()) {
			varSizeZ = 1;
			varPosZ = z + 1;
			for (int index2 = 0; index2 < world.method_8401().method_146().method_8356(NorthsSchematicsModGameRules.NSMAXIMUMSCHEMATICSIZE) + 1; index2++) {
				if (world.method_8320(new class_2338(x, y, varPosZ)).method_26204() == NorthsSchematicsModBlocks.SELECTOR_BLOCK) {
					varSizeZ = varSizeZ - 1;
					varFoundZ = true;
					break;
				} else {
					varSizeZ = varSizeZ + 1;
					varPosZ = varPosZ + 1;
				}
			}
		}
		if (varFoundZ) {
			if (guistate.get("text:sizeZ") instanceof class_342 _tf)
				_tf.method_1852(new DecimalFormat("##").format(varSizeZ));
		} else {
			if (guistate.get("text:sizeZ") instanceof class_342 _tf)
				_tf.method_1852("Missing");
		}
	}
}
