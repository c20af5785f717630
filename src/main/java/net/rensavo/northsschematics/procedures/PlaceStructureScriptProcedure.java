/*
 * Advances a two-pass schematic placement by one cell per call. Progress for the structure block
 * at x, y, z is kept in a JSON state file. When that file marks the job as working, the method
 * loads the cursor, the count and the player's schematic JSON. In the pass chosen by place_stage
 * and PlacementConditionProcedure, it replaces the block at the cursor with the schematic entry
 * for the current count. The cursor then steps through the region, and the second pass ends by
 * calling PlaceStructureScriptFinishedProcedure and restoring the PLACE_MODE block. The updated
 * state is written back to the same file.
 */
package net.rensavo.northsschematics.procedures;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2512;
import net.minecraft.class_2522;
import net.minecraft.class_2680;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.rensavo.northsschematics.NorthsSchematicsMod;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlocks;

public class PlaceStructureScriptProcedure {
	public static void execute(Map<String, Object> dependencies) {
		// The world and each coordinate must be non-null. A missing key logs a warning, while a
		// key mapped to null returns silently.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure PlaceStructureScript!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency x for procedure PlaceStructureScript!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency y for procedure PlaceStructureScript!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency z for procedure PlaceStructureScript!");
			return;
		}
		class_1936 world = (class_1936) dependencies.get("world");
		// Coordinates may arrive as Integer or Double; any other type throws ClassCastException on
		// the cast.
		double x = dependencies.get("x") instanceof Integer i ? i.intValue() : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer i ? i.intValue() : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer i ? i.intValue() : (double) dependencies.get("z");
		// These starting values stay in effect when a read fails. After an IOException in a
		// placement read, the block is still placed using this varBlock and varRotation.
		class_2680 varBlock = class_2246.field_10124.method_9564();
		class_2350 varRotation = class_2350.field_11043;
		File varPlayerFile = new File("");
		File varStructureFile = new File("");
		JsonObject varPlayerObject = new JsonObject();
		JsonObject varStructureObject = new JsonObject();
		boolean varIsWorking = false;
		String varPlayerName = "";
		String varFileName = "";
		double varSizeX = 0;
		double varSizeY = 0;
		double varSizeZ = 0;
		double varPosX = 0;
		double varPosY = 0;
		double varPosZ = 0;
		double varCount = 0;
		double varMaxPosX = 0;
		double varMaxPosY = 0;
		double varMaxPosZ = 0;
		double varPlaceStage = 0;
		// Runs only when method_8608 is false, so calls on the client side change nothing.
		if (!world.method_8608()) {
			// DecimalFormat("##") prints a double with no fraction digits. An anchor at 12.0,
			// 64.0, -5.0 therefore reads structure_block_12_64_-5.json, and the same format turns
			// a count of 7.0 into the keys "7_block" and "7_rotation".
			varStructureFile = new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/structure_blocks", File.separator + "structure_block_" + new DecimalFormat("##").format(x) + "_" + new DecimalFormat("##").format(y) + "_" + new DecimalFormat("##").format(z) + ".json");
			// A missing file leaves varIsWorking false, and the rest of the method does nothing.
			// Only IOException is caught, so malformed JSON or a missing key propagates out of
			// execute.
			if (varStructureFile.exists()) {
				try {
					BufferedReader bufferedReader = new BufferedReader(new FileReader(varStructureFile));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null)
						jsonstringbuilder.append(line);
					bufferedReader.close();
					varStructureObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					varIsWorking = varStructureObject.get("is_working").getAsBoolean();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The file is read a second time to load the full state. The file and player names
			// locate the schematic, place_stage selects the pass, count picks the schematic entry,
			// and pos_x/pos_y/pos_z is the cursor.
			if (varIsWorking) {
				try {
					BufferedReader bufferedReader = new BufferedReader(new FileReader(varStructureFile));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null)
						jsonstringbuilder.append(line);
					bufferedReader.close();
					varStructureObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					varFileName = varStructureObject.get("file_name").getAsString();
					varPlayerName = varStructureObject.get("player_name").getAsString();
					varPlaceStage = varStructureObject.get("place_stage").getAsDouble();
					varCount = varStructureObject.get("count").getAsDouble();
					varPosX = varStructureObject.get("pos_x").getAsDouble();
					varPosY = varStructureObject.get("pos_y").getAsDouble();
					varPosZ = varStructureObject.get("pos_z").getAsDouble();
					varSizeX = varStructureObject.get("size_x").getAsDouble();
					varSizeY = varStructureObject.get("size_y").getAsDouble();
					varSizeZ = varStructureObject.get("size_z").getAsDouble();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The schematic is read from
				// config/norths_schematics/players/<player_name>/<file_name>.json. If it does not
				// exist, the cursor neither moves nor is saved.
				varPlayerFile = new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/players/" + varPlayerName, File.separator + varFileName + ".json");
				if (varPlayerFile.exists()) {
					// The max positions are inclusive and the cursor restarts at anchor + 1, so
					// each axis covers size cells. For example, anchor x 10 with size_x 3 visits
					// 11, 12 and 13.
					varMaxPosX = x + varSizeX;
					varMaxPosY = y + varSizeY;
					varMaxPosZ = z + varSizeZ;
					// A cursor already past any max skips placement but still advances below.
					if (varPosZ <= varMaxPosZ && varPosX <= varMaxPosX && varPosY <= varMaxPosY) {
						// The first pass places only where PlacementConditionProcedure returns
						// false and the second only where it returns true. Both calls pass the
						// anchor x, y, z, and a place_stage other than 1 or 2 places nothing.
						if (varPlaceStage == 1 && !PlacementConditionProcedure.execute(ImmutableMap.<String, Object>builder().put("x", x).put("y", y).put("z", z).build())) {
							try {
								BufferedReader bufferedReader = new BufferedReader(new FileReader(varPlayerFile));
								StringBuilder jsonstringbuilder = new StringBuilder();
								String line;
								while ((line = bufferedReader.readLine()) != null)
									jsonstringbuilder.append(line);
								bufferedReader.close();
								varPlayerObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
								// The entry "<count>_block" is parsed as NBT and converted to a
								// block state; a syntax error is logged and yields the default
								// state instead. The entry "<count>_rotation" is cast to int and
								// turned into a direction.
								varBlock = new Object() {
									public class_2680 getBlockState(String _nbt) {
										try {
											return class_2512.method_10681(class_2522.method_10718(_nbt));
										} catch (CommandSyntaxException e) {
											NorthsSchematicsMod.LOGGER.error(e);
											return class_2246.field_10124.method_9564();
										}
									}
								}.getBlockState((varPlayerObject.get(new DecimalFormat("##").format(varCount) + "_block").getAsString()));
								varRotation = class_2350.method_10143((int) varPlayerObject.get(new DecimalFormat("##").format(varCount) + "_rotation").getAsDouble());
							} catch (IOException e) {
								e.printStackTrace();
							}
							{
								// The existing block's drops are spawned at the block position of
								// (x + 0.5, y + 1, z + 0.5), one above the anchor. The block is
								// then broken with drops turned off, so its items appear only
								// once.
								class_2338 _pos = new class_2338(varPosX, varPosY, varPosZ);
								class_2248.method_9610(world.method_8320(_pos), world, new class_2338(x + 0.5, y + 1, z + 0.5), world.method_8321(_pos));
								world.method_22352(_pos, false);
							}
							// The new state is placed first and then read back, so the orientation
							// below is applied to the block actually in the world.
							world.method_8652(new class_2338(varPosX, varPosY, varPosZ), varBlock, class_2248.field_31036);
							{
								class_2338 _pos = new class_2338(varPosX, varPosY, varPosZ);
								class_2680 _bs = world.method_8320(_pos);
								// The rotation is set as a facing only when the block has a
								// direction property named "facing" that allows it. Otherwise its
								// axis is tried on an "axis" property, and blocks with neither
								// keep the orientation they were placed with.
								class_2769<?> _property = _bs.method_26204().method_9595().method_11663("facing");
								if (_property instanceof class_2753 _dp && _dp.method_11898().contains(varRotation))
									world.method_8652(_pos, _bs.method_11657(_dp, varRotation), class_2248.field_31036);
								else {
									_property = _bs.method_26204().method_9595().method_11663("axis");
									if (_property instanceof class_2754<?> _ap && _ap.method_11898().contains(varRotation.method_10166()))
										world.method_8652(_pos, (class_2680) _bs.method_11657((class_2769) _ap, varRotation.method_10166()), class_2248.field_31036);
								}
							}
						} else if (varPlaceStage == 2 && PlacementConditionProcedure.execute(ImmutableMap.<String, Object>builder().put("x", x).put("y", y).put("z", z).build())) {
							// The second pass repeats the same read, break, place and orient
							// sequence under the opposite condition result.
							try {
								BufferedReader bufferedReader = new BufferedReader(new FileReader(varPlayerFile));
								StringBuilder jsonstringbuilder = new StringBuilder();
								String line;
								while ((line = bufferedReader.readLine()) != null)
									jsonstringbuilder.append(line);
								bufferedReader.close();
								varPlayerObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
								varBlock = new Object() {
									public class_2680 getBlockState(String _nbt) {
										try {
											return class_2512.method_10681(class_2522.method_10718(_nbt));
										} catch (CommandSyntaxException e) {
											NorthsSchematicsMod.LOGGER.error(e);
											return class_2246.field_10124.method_9564();
										}
									}
								}.getBlockState((varPlayerObject.get(new DecimalFormat("##").format(varCount) + "_block").getAsString()));
								varRotation = class_2350.method_10143((int) varPlayerObject.get(new DecimalFormat("##").format(varCount) + "_rotation").getAsDouble());
							} catch (IOException e) {
								e.printStackTrace();
							}
							{
								class_2338 _pos = new class_2338(varPosX, varPosY, varPosZ);
								class_2248.method_9610(world.method_8320(_pos), world, new class_2338(x + 0.5, y + 1, z + 0.5), world.method_8321(_pos));
								world.method_22352(_pos, false);
							}
							world.method_8652(new class_2338(varPosX, varPosY, varPosZ), varBlock, class_2248.field_31036);
							{
								class_2338 _pos = new class_2338(varPosX, varPosY, varPosZ);
								class_2680 _bs = world.method_8320(_pos);
								class_2769<?> _property = _bs.method_26204().method_9595().method_11663("facing");
								if (_property instanceof class_2753 _dp && _dp.method_11898().contains(varRotation))
									world.method_8652(_pos, _bs.method_11657(_dp, varRotation), class_2248.field_31036);
								else {
									_property = _bs.method_26204().method_9595().method_11663("axis");
									if (_property instanceof class_2754<?> _ap && _ap.method_11898().contains(varRotation.method_10166()))
										world.method_8652(_pos, (class_2680) _bs.method_11657((class_2769) _ap, varRotation.method_10166()), class_2248.field_31036);
								}
							}
						}
					}
					// Count grows on every cell, placed or not, so it stays tied to the cell
					// order: z fastest, then x, then y.
					varCount = varCount + 1;
					varPosZ = varPosZ + 1;
					if (varPosZ > varMaxPosZ) {
						varPosZ = z + 1;
						varPosX = varPosX + 1;
						if (varPosX > varMaxPosX) {
							varPosX = x + 1;
							varPosY = varPosY + 1;
							// Passing the top layer ends a pass. Pass 1 restarts count at 1 and
							// switches to pass 2 over the same region. Pass 2 calls the finished
							// procedure, clears the job state and puts a PLACE_MODE block at the
							// anchor.
							if (varPosY > varMaxPosY) {
								varPosY = y + 1;
								if (varPlaceStage == 1) {
									varCount = 1;
									varPlaceStage = 2;
								} else if (varPlaceStage == 2) {
									PlaceStructureScriptFinishedProcedure.execute(ImmutableMap.<String, Object>builder().put("world", world).put("x", x).put("y", y).put("z", z).build());
									varFileName = "";
									varPlayerName = "";
									varIsWorking = false;
									varPlaceStage = 0;
									varCount = 0;
									world.method_8652(new class_2338(x, y, z), NorthsSchematicsModBlocks.PLACE_MODE.method_9564(), class_2248.field_31036);
								}
							}
						}
					}
					// Every field is written back on every step, so the cursor, count and stage
					// carry over between calls. Once is_working is saved as false, later calls
					// stop after the first read, and the pretty-printed JSON replaces the whole
					// file.
					varStructureObject.addProperty("file_name", varFileName);
					varStructureObject.addProperty("player_name", varPlayerName);
					varStructureObject.addProperty("is_working", varIsWorking);
					varStructureObject.addProperty("place_stage", varPlaceStage);
					varStructureObject.addProperty("count", varCount);
					varStructureObject.addProperty("pos_x", varPosX);
					varStructureObject.addProperty("pos_y", varPosY);
					varStructureObject.addProperty("pos_z", varPosZ);
					varStructureObject.addProperty("size_x", varSizeX);
					varStructureObject.addProperty("size_y", varSizeY);
					varStructureObject.addProperty("size_z", varSizeZ);
					Gson gson = new GsonBuilder().setPrettyPrinting().create();
					try (FileWriter fileWriter = new FileWriter(varStructureFile)) {
						fileWriter.write(gson.toJson(varStructureObject));
					} catch (IOException exception) {
						exception.printStackTrace();
					}
				}
			}
		}
	}
}
