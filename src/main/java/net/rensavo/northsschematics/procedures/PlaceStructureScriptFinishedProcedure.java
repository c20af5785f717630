/*
 * Marks a finished survival placement in the player's saved schematic. It reads the
 * structure_blocks job file for the position. If the mode is Survival, it loads
 * players/<player_name>/<file_name>.json, sets placed to true and writes the object back. Any
 * other mode leaves the player file alone, which is why creative players can place a schematic
 * again. The job file is only read. I/O failures are printed and swallowed.
 */
package net.rensavo.northsschematics.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1936;
import net.rensavo.northsschematics.NorthsSchematicsMod;

/**
 * Runs when a placement has placed its last block: a survival run marks its schematic as placed, so a survival
 * player cannot place it again.
 */
public class PlaceStructureScriptFinishedProcedure {
	public static void execute(Map<String, Object> dependencies) {
		// An absent key warns and a null value returns silently; in both cases no file is touched.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure PlaceStructureScriptFinished!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency x for procedure PlaceStructureScriptFinished!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency y for procedure PlaceStructureScriptFinished!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency z for procedure PlaceStructureScriptFinished!");
			return;
		}
		class_1936 world = (class_1936) dependencies.get("world");
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		File structureFile = new File("");
		File playerFile = new File("");
		JsonObject structureObject = new JsonObject();
		JsonObject playerObject = new JsonObject();
		if (!world.method_8608()) {
			// Uses the same naming as PlaceModeBlockAddedProcedure, so position 0, 64, 0 reads
			// structure_block_0_64_0.json. The two must stay in step or the job is not found.
			structureFile = new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/structure_blocks", File.separator + "structure_block_" + new DecimalFormat("##").format(x)
					+ "_" + new DecimalFormat("##").format(y) + "_" + new DecimalFormat("##").format(z) + ".json");
			try {
				structureObject = new Gson().fromJson(readFile(structureFile), JsonObject.class);
				// The comparison is exact: Survival matches, but survival does not.
				if (structureObject.get("mode").getAsString().equals("Survival")) {
					// With player_name Steve and file_name house, this resolves to
					// players/Steve/house.json under the config directory.
					playerFile = new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/players/" + structureObject.get("player_name").getAsString(),
							File.separator + structureObject.get("file_name").getAsString() + ".json");
					playerObject = new Gson().fromJson(readFile(playerFile), JsonObject.class);
					// Replaces any existing placed value, and the rest of the object read from the
					// file is written back with it.
					playerObject.addProperty("placed", true);
					Gson gson = new GsonBuilder().setPrettyPrinting().create();
					try (FileWriter fileWriter = new FileWriter(playerFile)) {
						fileWriter.write(gson.toJson(playerObject));
					}
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
	}

	private static String readFile(File file) throws IOException {
		// Lines are joined with no separator. Pretty-printed Gson output has line breaks only
		// between tokens, so the parsed JSON comes out the same.
		BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
		StringBuilder jsonstringbuilder = new StringBuilder();
		String line;
		while ((line = bufferedReader.readLine()) != null)
			jsonstringbuilder.append(line);
		bufferedReader.close();
		return jsonstringbuilder.toString();
	}
}
