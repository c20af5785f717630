/*
 * Decides whether the next block of a running placement belongs to one of six norths_schematics
 * placement tags. The method reads the structure record for (x, y, z) to get file_name,
 * player_name and count, then opens that player's JSON file. It parses the string stored under
 * "<count>_block" into a class_2680 and checks it against each tag. It returns true on the first
 * match and false in every other case.
 */
package net.rensavo.northsschematics.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2512;
import net.minecraft.class_2522;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.rensavo.northsschematics.NorthsSchematicsMod;

public class PlacementConditionProcedure {
	/**
	 * Returns false when x, y or z is missing or null, warning only when the key is absent.
	 */
	public static boolean execute(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency x for procedure PlacementCondition!");
			return false;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency y for procedure PlacementCondition!");
			return false;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency z for procedure PlacementCondition!");
			return false;
		}
		// Coordinates may be Integer or Double, as in the trigger procedure.
		double x = dependencies.get("x") instanceof Integer ? ((Integer) dependencies.get("x")).intValue() : (Double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? ((Integer) dependencies.get("y")).intValue() : (Double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? ((Integer) dependencies.get("z")).intValue() : (Double) dependencies.get("z");
		// This state is the result if the player file cannot be read. It is also the fallback when
		// the block string fails to parse, so the tag test then runs on it.
		class_2680 blockState = class_2246.field_10124.method_9564();
		double posx = 0;
		double posy = 0;
		double posz = 0;
		double count = 0;
		File playerFile = new File("");
		File structureFile = new File("");
		JsonObject playerObject = new JsonObject();
		JsonObject structureObject = new JsonObject();
		// If the record cannot be read, these empty names lead to a path directly under players
		// that the containment check below rejects.
		String fileName = "";
		String playerName = "";
		// The name is built exactly as PlaceStructureTriggerScriptProcedure builds it, so both
		// resolve the same record for a position. Unlike that procedure, this one has no
		// method_8608 check.
		structureFile = new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/structure_blocks", File.separator + "structure_block_" + new DecimalFormat("##").format(x) + "_" + new DecimalFormat("##").format(y)
				+ "_" + new DecimalFormat("##").format(z) + ".json");
		if (structureFile.exists()) {
			{
				try {
					BufferedReader bufferedReader = new BufferedReader(new FileReader(structureFile));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					bufferedReader.close();
					structureObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					// file_name and player_name are written by the trigger procedure when a
					// placement starts.
					fileName = structureObject.get("file_name").getAsString();
					playerName = structureObject.get("player_name").getAsString();
					posx = structureObject.get("pos_x").getAsDouble();
					posy = structureObject.get("pos_y").getAsDouble();
					posz = structureObject.get("pos_z").getAsDouble();
					// count chooses the entry. A count of 3.0 formats as "3" and selects
					// "3_block".
					count = structureObject.get("count").getAsDouble();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			playerFile = new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/players/" + playerName, File.separator + fileName + ".json");
			// Keeps the resolved player file inside that player's folder, using the same
			// canonical-path test as the trigger procedure.
			if (playerFile.exists() && isWithin(playerFile, new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/players/" + playerName))) {
				{
					try {
						BufferedReader bufferedReader = new BufferedReader(new FileReader(playerFile));
						StringBuilder jsonstringbuilder = new StringBuilder();
						String line;
						while ((line = bufferedReader.readLine()) != null) {
							jsonstringbuilder.append(line);
						}
						bufferedReader.close();
						playerObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
						// Parses the block string with class_2522.method_10718 and converts it
						// with class_2512.method_10681. A CommandSyntaxException is logged and
						// replaced by the default state.
						blockState = new Object() {
							public class_2680 getBlockState(String _nbt) {
								try {
									return class_2512.method_10681(class_2522.method_10718(_nbt));
								} catch (CommandSyntaxException e) {
									NorthsSchematicsMod.LOGGER.error(e);
									return class_2246.field_10124.method_9564();
								}
							}
						}.getBlockState(playerObject.get(new DecimalFormat("##").format(count) + "_block").getAsString());
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// The six tags are tested in order with short-circuit OR, so the first tag the
				// state carries decides the result.
				if (blockState.method_26164(class_6862.method_40092(class_2378.field_25105, new class_2960("norths_schematics:placement/plants"))) || blockState.method_26164(class_6862.method_40092(class_2378.field_25105, new class_2960("norths_schematics:placement/fire")))
						|| blockState.method_26164(class_6862.method_40092(class_2378.field_25105, new class_2960("norths_schematics:placement/lights"))) || blockState.method_26164(class_6862.method_40092(class_2378.field_25105, new class_2960("norths_schematics:placement/redstone")))
						|| blockState.method_26164(class_6862.method_40092(class_2378.field_25105, new class_2960("norths_schematics:placement/displays")))
						|| blockState.method_26164(class_6862.method_40092(class_2378.field_25105, new class_2960("norths_schematics:placement/objects")))) {
					return true;
				}
			}
		}
		// Also reached when there is no structure record, when the player file is missing or
		// outside its folder, or when no tag matches.
		return false;
	}

	private static boolean isWithin(File file, File base) {
		try {
			return file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}
