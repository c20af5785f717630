/*
 * Resets the job file for a place mode position. When method_8608 is false, it builds the file
 * name from the three coordinates and writes a pretty-printed object holding only is_working
 * false. The name depends only on the position, so the placement procedures for the same block
 * read this same file. Failures to create or write it are printed and otherwise ignored.
 */
package net.rensavo.northsschematics.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1936;
import net.rensavo.northsschematics.NorthsSchematicsMod;

/**
 * Writes the structure_blocks file of a new place mode block, named as PlaceStructureTriggerScriptProcedure names
 * it, with no placement running.
 */
public class PlaceModeBlockAddedProcedure {
	public static void execute(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key present with a null value returns quietly. In
		// either case nothing is written.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure PlaceModeBlockAdded!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency x for procedure PlaceModeBlockAdded!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency y for procedure PlaceModeBlockAdded!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency z for procedure PlaceModeBlockAdded!");
			return;
		}
		class_1936 world = (class_1936) dependencies.get("world");
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		File structureFile = new File("");
		JsonObject structureObject = new JsonObject();
		if (!world.method_8608()) {
			// DecimalFormat("##") prints whole numbers with no grouping and no forced digits, so
			// 5, 64 and -3 give structure_block_5_64_-3.json. The child name's leading separator
			// still resolves under the structure_blocks directory.
			structureFile = new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/structure_blocks", File.separator + "structure_block_" + new DecimalFormat("##").format(x)
					+ "_" + new DecimalFormat("##").format(y) + "_" + new DecimalFormat("##").format(z) + ".json");
			structureObject.addProperty("is_working", false);
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			try {
				// Creates any missing directories. Its result is not checked, so a failure shows
				// up as the writer's IOException.
				structureFile.getParentFile().mkdirs();
				// FileWriter truncates the file, so keys such as file_name or mode from an earlier
				// job are dropped.
				try (FileWriter fileWriter = new FileWriter(structureFile)) {
					fileWriter.write(gson.toJson(structureObject));
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
	}
}
