/*
 * Starts a placement from a structure block at (x, y, z). It reads that position's JSON record
 * under config/norths_schematics/structure_blocks and returns if the record is already working.
 * Otherwise it loads the file named in the GUI's "text:name" field from the entity's own folder
 * under players. If the file's "placed" flag allows it, the method fills the structure record with
 * owner, mode, stage, count, start position and size, writes it back, and swaps the block for
 * LOCKED_PLACE_MODE. The record's file_name, player_name and count fields are what
 * PlacementConditionProcedure reads later to find the same player file.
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
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_342;
import net.rensavo.northsschematics.NorthsSchematicsMod;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlocks;

public class PlaceStructureTriggerScriptProcedure {
    /**
     * Needs world, x, y, z, entity and guistate in the map. Each check returns before any file is
     * touched, so a bad call has no side effects.
     */
    public static void execute(Map<String, Object> dependencies) {
        // A key that is absent logs a warning and returns. A key that is present but mapped to
        // null returns without logging.
        if (dependencies.get("world") == null) {
            if (!dependencies.containsKey("world"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure PlaceStructureTriggerScript!");
            return;
        }
        if (dependencies.get("x") == null) {
            if (!dependencies.containsKey("x"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency x for procedure PlaceStructureTriggerScript!");
            return;
        }
        if (dependencies.get("y") == null) {
            if (!dependencies.containsKey("y"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency y for procedure PlaceStructureTriggerScript!");
            return;
        }
        if (dependencies.get("z") == null) {
            if (!dependencies.containsKey("z"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency z for procedure PlaceStructureTriggerScript!");
            return;
        }
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency entity for procedure PlaceStructureTriggerScript!");
            return;
        }
        if (dependencies.get("guistate") == null) {
            if (!dependencies.containsKey("guistate"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency guistate for procedure PlaceStructureTriggerScript!");
            return;
        }
        class_1936 world = (class_1936) dependencies.get("world");
        // Accepts Integer or Double for each coordinate. Any other boxed type fails the Double
        // cast with a ClassCastException.
        double x = dependencies.get("x") instanceof Integer ? ((Integer) dependencies.get("x")).intValue() : (Double) dependencies.get("x");
        double y = dependencies.get("y") instanceof Integer ? ((Integer) dependencies.get("y")).intValue() : (Double) dependencies.get("y");
        double z = dependencies.get("z") instanceof Integer ? ((Integer) dependencies.get("z")).intValue() : (Double) dependencies.get("z");
        class_1297 entity = (class_1297) dependencies.get("entity");
        HashMap guistate = (HashMap) dependencies.get("guistate");
        // These defaults stay in force when a read fails. For example, an unreadable player file
        // leaves placed false and sizes 0, and those zero sizes are then written into the record.
        boolean placed = false;
        boolean isWorking = false;
        double sizeX = 0;
        double sizeY = 0;
        double sizeZ = 0;
        JsonObject playerObject = new JsonObject();
        JsonObject structureObject = new JsonObject();
        File playerFile = new File("");
        File structureFile = new File("");
        // All file and block work happens only when world.method_8608() is false.
        if (!world.method_8608()) {
            // DecimalFormat("##") prints no fraction digits and rounds half-even. A block at (12,
            // 64, -5) maps to structure_block_12_64_-5.json, the same name
            // PlacementConditionProcedure builds.
            structureFile = new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/structure_blocks", File.separator + "structure_block_" + new DecimalFormat("##").format(x)
                    + "_" + new DecimalFormat("##").format(y) + "_" + new DecimalFormat("##").format(z) + ".json");
            // With no record for this position, nothing happens at all.
            if (structureFile.exists()) {
                {
                    try {
                        BufferedReader bufferedReader = new BufferedReader(new FileReader(structureFile));
                        StringBuilder jsonstringbuilder = new StringBuilder();
                        String line;
                        // Lines are joined without separators, which is harmless for JSON text.
                        while ((line = bufferedReader.readLine()) != null) {
                            jsonstringbuilder.append(line);
                        }
                        bufferedReader.close();
                        structureObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
                        isWorking = structureObject.get("is_working").getAsBoolean();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The path is players/<entity display name>/<text of the name field>.json. If
                // guistate has no "text:name" entry, the file name becomes just ".json".
                playerFile = new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/players/" + entity.method_5476().getString(), File.separator + (guistate.containsKey("text:name") ? ((class_342) guistate.get("text:name")).method_1882() : "")
                        + ".json");
                // isWithin rejects names that resolve outside the entity's own folder. For
                // example, "../Other/house" canonicalises into a sibling folder and is refused.
                if (playerFile.exists() && !isWorking
                        && isWithin(playerFile, new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/players/" + entity.method_5476().getString()))) {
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
                            sizeX = playerObject.get("size_x").getAsDouble();
                            sizeY = playerObject.get("size_y").getAsDouble();
                            sizeZ = playerObject.get("size_z").getAsDouble();
                            placed = playerObject.get("placed").getAsBoolean();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // An already placed structure may only be placed again by a creative player
                    if (!placed || new Object() {
                        // class_3222 entities are checked through field_13974.method_14257().
                        // Other entities count only when their world's method_8608() is true and
                        // they are a class_1657 with a class_310 entry for their profile id. A
                        // missing entry or any other entity gives false.
                        public boolean checkGamemode(class_1297 _ent) {
                            if (_ent instanceof class_3222 _serverPlayer)
                                return _serverPlayer.field_13974.method_14257() == class_1934.field_9220;
                            else if (_ent.field_6002.method_8608() && _ent instanceof class_1657 _player)
                                return class_310.method_1551().method_1562().method_2871(_player.method_7334().getId()) != null
                                        && class_310.method_1551().method_1562().method_2871(_player.method_7334().getId()).method_2958() == class_1934.field_9220;
                            return false;
                        }
                    }.checkGamemode(entity)) {
                        // Stores the file and owner names so the other procedure can rebuild this
                        // exact player file path without the GUI.
                        structureObject.addProperty("file_name", guistate.containsKey("text:name") ? ((class_342) guistate.get("text:name")).method_1882() : "");
                        structureObject.addProperty("player_name", entity.method_5476().getString());
                        // The same test runs again to label the record. A first placement by a
                        // non-creative player is recorded as "Survival".
                        if (new Object() {
                            public boolean checkGamemode(class_1297 _ent) {
                                if (_ent instanceof class_3222 _serverPlayer)
                                    return _serverPlayer.field_13974.method_14257() == class_1934.field_9220;
                                else if (_ent.field_6002.method_8608() && _ent instanceof class_1657 _player)
                                    return class_310.method_1551().method_1562().method_2871(_player.method_7334().getId()) != null && class_310.method_1551().method_1562().method_2871(_player.method_7334().getId()).method_2958() == class_1934.field_9220;
                                return false;
                            }
                        }.checkGamemode(entity)) {
                            structureObject.addProperty("mode", "Creative");
                        } else {
                            structureObject.addProperty("mode", "Survival");
                        }
                        // Setting is_working makes the check above skip any later trigger at this
                        // position while the flag stays true.
                        structureObject.addProperty("is_working", true);
                        structureObject.addProperty("place_stage", 1);
                        // count starts at 1, so PlacementConditionProcedure first looks up the
                        // "1_block" entry of the player file.
                        structureObject.addProperty("count", 1);
                        // The start is offset by one on every axis. A block at (10, 64, 10)
                        // records (11, 65, 11).
                        structureObject.addProperty("pos_x", x + 1);
                        structureObject.addProperty("pos_y", y + 1);
                        structureObject.addProperty("pos_z", z + 1);
                        structureObject.addProperty("size_x", sizeX);
                        structureObject.addProperty("size_y", sizeY);
                        structureObject.addProperty("size_z", sizeZ);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        try {
                            // structureObject began as the parsed record, so fields already in the
                            // file are kept while the ones added here are overwritten.
                            try (FileWriter fileWriter = new FileWriter(structureFile)) {
                                fileWriter.write(gson.toJson(structureObject));
                            }
                        } catch (IOException exception) {
                            exception.printStackTrace();
                        }
                        // This runs even if the write above failed, because that IOException is
                        // only printed.
                        world.method_8652(new class_2338(x, y, z), NorthsSchematicsModBlocks.LOCKED_PLACE_MODE.method_9564(), class_2248.field_31036);
                    }
                }
            }
        }
    }

    /**
     * Appending the separator stops a sibling such as players/Bob2 from matching base players/Bob.
     * The base folder itself is not counted as within, and any IOException gives false.
     */
    private static boolean isWithin(File file, File base) {
        try {
            return file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
