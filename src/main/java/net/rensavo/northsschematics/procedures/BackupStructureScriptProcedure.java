/*
 * Writes a JSON snapshot of a box of blocks into a per-player backups folder under the game
 * directory's config, but only when world.method_8608() returns false. The file name joins the
 * guistate name field with a time stamp, and the path is checked to stay inside that folder before
 * anything is created. The box dimensions come from the GetSize*SaveTextfieldInput procedures, and
 * the box starts one block past the given x, y and z. Each block's state and direction go under
 * numbered keys in visiting order.
 */
package net.rensavo.northsschematics.procedures;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_342;
import net.minecraft.class_6862;
import net.rensavo.northsschematics.NorthsSchematicsMod;

public class BackupStructureScriptProcedure {
	/**
	 * Compares canonical paths, so .. segments and symbolic links are resolved first; for example,
	 * backups/../../x resolves outside the folder and gives false. The folder itself also counts
	 * as outside, and an IOException during resolution returns false, so the caller refuses to
	 * write.
	 */
	private static boolean isInsideFolder(File folder, File file) {
		try {
			java.nio.file.Path folderPath = folder.getCanonicalFile().toPath();
			java.nio.file.Path filePath = file.getCanonicalFile().toPath();
			return filePath.startsWith(folderPath) && !filePath.equals(folderPath);
		} catch (IOException exception) {
			return false;
		}
	}

	public static void execute(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure BackupStructureScript!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency x for procedure BackupStructureScript!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency y for procedure BackupStructureScript!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency z for procedure BackupStructureScript!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency entity for procedure BackupStructureScript!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency guistate for procedure BackupStructureScript!");
			return;
		}
		class_1936 world = (class_1936) dependencies.get("world");
		// Coordinates may arrive as Integer or Double; any other boxed number would fail the
		// double cast with a ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		class_1297 entity = (class_1297) dependencies.get("entity");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		double varSizeX = 0;
		double varSizeY = 0;
		double varSizeZ = 0;
		double varPosX = 0;
		double varPosY = 0;
		double varPosZ = 0;
		double varCount = 0;
		File varFileBackup = new File("");
		JsonObject varObjectBackup = new JsonObject();
		if (!world.method_8608()) {
			// The name is the text:name field text, or empty if that key is absent, followed by
			// _nsdate_, the yyyy-MM-dd date and hour-minute-second. None of these parts is
			// zero-padded, so 9:05:07 ends in -9-5-7.json. The leading File.separator is resolved
			// under the parent folder and does not make the path absolute.
			varFileBackup = new File(
					(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/players/" + entity.method_5476().getString() + "/backups"),
					File.separator + ((guistate.containsKey("text:name") ? ((class_342) guistate.get("text:name")).method_1882() : "") + "_nsdate_"
							+ (new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()) + "-"
									+ new DecimalFormat("##").format(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) + "-" + new DecimalFormat("##").format(
											Calendar.getInstance().get(Calendar.MINUTE)) + "-" + Calendar.getInstance().get(Calendar.SECOND))
							+ ".json"));
			NorthsSchematicsMod.LOGGER.info(((guistate.containsKey("text:name") ? ((class_342) guistate.get("text:name")).method_1882() : "") + "_nsdate_"
					+ (new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()) + "-" + new DecimalFormat("##").format(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
							+ "-" + new DecimalFormat("##").format(Calendar.getInstance().get(Calendar.MINUTE)) + "-" + Calendar.getInstance().get(Calendar.SECOND)) + ".json"));
			// Rejects names that would leave the player's backups folder, such as ../../x, before
			// any directory or file is created.
			if (!isInsideFolder(new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/players/" + entity.method_5476().getString() + "/backups"),
					varFileBackup)) {
				NorthsSchematicsMod.LOGGER.warn("Invalid schematic name for procedure BackupStructureScript!");
				return;
			}
			// Creates the missing parent folders and then an empty file; a failure is only
			// printed, and the exists check below then skips the whole snapshot.
			if (!varFileBackup.exists()) {
				try {
					varFileBackup.getParentFile().mkdirs();
					varFileBackup.createNewFile();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
			if (varFileBackup.exists()) {
				// GetSizeXSaveTextfieldInput floors X and clamps it to between 1 and
				// nsMaximumSchematicSize; Y and Z come from the matching procedures.
				varSizeX = GetSizeXSaveTextfieldInputProcedure.execute(ImmutableMap.<String, Object>builder().put("world", world).put("guistate", guistate).build());
				varSizeY = GetSizeYSaveTextfieldInputProcedure.execute(ImmutableMap.<String, Object>builder().put("world", world).put("guistate", guistate).build());
				varSizeZ = GetSizeZSaveTextfieldInputProcedure.execute(ImmutableMap.<String, Object>builder().put("world", world).put("guistate", guistate).build());
				// Starting one past each coordinate leaves the block at x, y, z itself out of the
				// snapshot.
				varPosX = x + 1;
				varPosY = y + 1;
				varPosZ = z + 1;
				// The count numbers blocks from 1 in visiting order; the keys hold only this
				// number and no coordinates, so a reader must repeat the same Y, X, Z order.
				varCount = 1;
				// Sizes are stored as doubles, so Gson writes values such as 5.0.
				varObjectBackup.addProperty("owner", entity.method_5476().getString());
				varObjectBackup.addProperty("placed", false);
				varObjectBackup.addProperty("size_x", varSizeX);
				varObjectBackup.addProperty("size_y", varSizeY);
				varObjectBackup.addProperty("size_z", varSizeZ);
				// Y is outermost, then X, then Z; for sizes X=2, Y=1, Z=3, counts 1 to 3 are at
				// x+1 with z+1 to z+3, and counts 4 to 6 are at x+2.
				for (int index0 = 0; index0 < (int) varSizeY; index0++) {
					for (int index1 = 0; index1 < (int) varSizeX; index1++) {
						for (int index2 = 0; index2 < (int) varSizeZ; index2++) {
							// Beds are recorded as air
							if (world.method_8320(new class_2338(varPosX, varPosY, varPosZ))
									.method_26164(class_6862.method_40092(class_2378.field_25105, new class_2960("minecraft:beds")))) {
								// The ## pattern neither pads nor groups, so the keys read
								// 1_block, 2_block and on up to 100_block and beyond.
								varObjectBackup.addProperty(new DecimalFormat("##").format(varCount) + "_block",
										class_2512.method_10686(class_2246.field_10124.method_9564()).method_10714());
								// The direction is taken from the substituted state rather than
								// the bed, so the bed's own orientation is not kept.
								varObjectBackup.addProperty(new DecimalFormat("##").format(varCount) + "_rotation",
										(new Object() {
											// Tries a property named facing first, then a property
											// named axis, mapping an axis to the direction
											// class_2350.method_10169 returns for it; otherwise it
											// falls back to class_2350.field_11043.
											public class_2350 getDirection(class_2680 _bs) {
												class_2769<?> _prop = _bs.method_26204().method_9595().method_11663("facing");
												if (_prop instanceof class_2753 _dp)
													return _bs.method_11654(_dp);
												_prop = _bs.method_26204().method_9595().method_11663("axis");
												// Only the first allowed value is checked to decide
												// whether the axis property holds
												// class_2350.class_2351 values.
												if (_prop instanceof class_2754 _ep && _ep.method_11898().toArray()[0] instanceof class_2350.class_2351)
													return class_2350.method_10169((class_2350.class_2351) _bs.method_11654(_ep), class_2350.class_2352.field_11056);
												return class_2350.field_11043;
											}
										}.getDirection(class_2246.field_10124.method_9564())).method_10146());
							} else {
								varObjectBackup.addProperty(new DecimalFormat("##").format(varCount) + "_block",
										class_2512.method_10686(world.method_8320(new class_2338(varPosX, varPosY, varPosZ))).method_10714());
								varObjectBackup.addProperty(new DecimalFormat("##").format(varCount) + "_rotation",
										(new Object() {
											public class_2350 getDirection(class_2680 _bs) {
												class_2769<?> _prop = _bs.method_26204().method_9595().method_11663("facing");
												if (_prop instanceof class_2753 _dp)
													return _bs.method_11654(_dp);
												_prop = _bs.method_26204().method_9595().method_11663("axis");
												if (_prop instanceof class_2754 _ep && _ep.method_11898().toArray()[0] instanceof class_2350.class_2351)
													return class_2350.method_10169((class_2350.class_2351) _bs.method_11654(_ep), class_2350.class_2352.field_11056);
												return class_2350.field_11043;
											}
										}.getDirection(world.method_8320(new class_2338(varPosX, varPosY, varPosZ)))).method_10146());
							}
							varCount = varCount + 1;
							varPosZ = varPosZ + 1;
						}
						// After each Z row, Z returns to z+1 and X moves one step.
						varPosZ = z + 1;
						varPosX = varPosX + 1;
					}
					// After each X by Z layer, X also returns to x+1, so every layer covers the
					// same columns before Y moves up.
					varPosZ = z + 1;
					varPosX = x + 1;
					varPosY = varPosY + 1;
				}
				// The whole object is written once, pretty-printed, after the scan finishes; an
				// IOException here is only printed.
				Gson gson = new GsonBuilder().setPrettyPrinting().create();
				try (FileWriter fileWriter = new FileWriter(varFileBackup)) {
					fileWriter.write(gson.toJson(varObjectBackup));
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
		}
	}
}
