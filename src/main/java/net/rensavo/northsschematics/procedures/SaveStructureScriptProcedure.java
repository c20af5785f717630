/*
 * Saves a box of blocks beside a given position to a JSON file in a per-player folder, then may
 * clear that box. execute first checks its six dependencies and, when a game rule is on, hands off
 * to BackupStructureScriptProcedure. It then builds the target path and guards it with
 * isInsideFolder, and reads the three sizes from the text-field procedures. Next it walks the box
 * layer by layer, writing a numbered block entry and rotation entry for each position. The file is
 * written before RemoveStructureScriptProcedure is called, and that call is skipped for an entity
 * in the class_1934.field_9220 game mode.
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
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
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
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_342;
import net.minecraft.class_6862;
import net.rensavo.northsschematics.NorthsSchematicsMod;
import net.rensavo.northsschematics.init.NorthsSchematicsModGameRules;

public class SaveStructureScriptProcedure {
    public static void execute(Map<String, Object> dependencies) {
        // A key mapped to null stops the procedure silently, and only a key missing altogether is
        // logged; the five checks below follow the same rule.
        if (dependencies.get("world") == null) {
            if (!dependencies.containsKey("world"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure SaveStructureScript!");
            return;
        }
        if (dependencies.get("x") == null) {
            if (!dependencies.containsKey("x"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency x for procedure SaveStructureScript!");
            return;
        }
        if (dependencies.get("y") == null) {
            if (!dependencies.containsKey("y"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency y for procedure SaveStructureScript!");
            return;
        }
        if (dependencies.get("z") == null) {
            if (!dependencies.containsKey("z"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency z for procedure SaveStructureScript!");
            return;
        }
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency entity for procedure SaveStructureScript!");
            return;
        }
        if (dependencies.get("guistate") == null) {
            if (!dependencies.containsKey("guistate"))
                NorthsSchematicsMod.LOGGER.warn("Failed to load dependency guistate for procedure SaveStructureScript!");
            return;
        }
        class_1936 world = (class_1936) dependencies.get("world");
        // An Integer is unboxed and widened to double, and any other value is cast straight to
        // Double. Nothing from here on runs unless world.method_8608() is false.
        double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
        double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
        double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
        class_1297 entity = (class_1297) dependencies.get("entity");
        HashMap guistate = (HashMap) dependencies.get("guistate");
        // Running state for the scan; stage_count numbers the saved entries starting from 1.
        double size_x = 0;
        double size_y = 0;
        double size_z = 0;
        double x_pos = 0;
        double y_pos = 0;
        double z_pos = 0;
        double stage_count = 0;
        // Replaced by the real path below before it is used.
        File structure_file = new File("");
        JsonObject data_object = new JsonObject();
        if (!world.method_8608()) {
            // The backup runs before the path check and before the existing file is touched. It
            // receives the same world, entity, GUI state and coordinates.
            if ((world.method_8401().method_146()).method_8355(NorthsSchematicsModGameRules.NSUSESCHEMATICBACKUPS)) {
                BackupStructureScriptProcedure.execute(ImmutableMap.<String, Object>builder()
                        .put("world", world)
                        .put("entity", entity)
                        .put("guistate", guistate)
                        .put("x", x)
                        .put("y", y)
                        .put("z", z)
                        .build());
            }
            // The target is <game dir>/config/norths_schematics/players/<entity name string from
            // method_5476>/<name field>.json. Without a text:name widget the file name is just
            // ".json".
            structure_file = new File((FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/players/"
                    + entity.method_5476().getString()),
                    (File.separator + (guistate.containsKey("text:name") ? ((class_342) guistate.get("text:name")).method_1882() : "") + ".json"));
            File players_folder = new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/players/");
            File player_folder = new File(FabricLoader.getInstance().getGameDir() + "/config/norths_schematics/players/"
                    + entity.method_5476().getString());
            // Both checks compare canonical paths, so a name or file field whose ".." segments
            // climb out of its folder fails here, and nothing is created or written.
            if (!isInsideFolder(players_folder, player_folder) || !isInsideFolder(player_folder, structure_file)) {
                NorthsSchematicsMod.LOGGER.warn("Structure file path is outside the player folder for procedure SaveStructureScript!");
                return;
            }
            // Missing parent folders and the file itself are created. An IOException is only
            // printed, and the exists check below then skips the whole save.
            if (!structure_file.exists()) {
                try {
                    structure_file.getParentFile().mkdirs();
                    structure_file.createNewFile();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            if (structure_file.exists()) {
                // The sizes come from the save GUI's text fields. The loops truncate them to int,
                // so 3.7 gives 3, and a zero or negative size yields no block entries while the
                // header keys are still written.
                size_x = GetSizeXSaveTextfieldInputProcedure.execute(ImmutableMap.<String, Object>builder()
                        .put("world", world)
                        .put("guistate", guistate)
                        .build());
                size_y = GetSizeYSaveTextfieldInputProcedure.execute(ImmutableMap.<String, Object>builder()
                        .put("world", world)
                        .put("guistate", guistate)
                        .build());
                size_z = GetSizeZSaveTextfieldInputProcedure.execute(ImmutableMap.<String, Object>builder()
                        .put("world", world)
                        .put("guistate", guistate)
                        .build());
                // The box starts one block past the given position on every axis, so for x = 10
                // the first column is at 11.
                x_pos = x + 1;
                y_pos = y + 1;
                z_pos = z + 1;
                stage_count = 1;
                data_object.addProperty("owner", entity.method_5476().getString());
                data_object.addProperty("placed", false);
                data_object.addProperty("size_x", size_x);
                data_object.addProperty("size_y", size_y);
                data_object.addProperty("size_z", size_z);
                // The order is y outer, x middle, z inner, and the numbering depends on it. For
                // sizes x=2, y=1, z=3, entries 1 to 3 run along z at x+1, and entry 4 returns to
                // z+1 at x+2.
                for (int index0 = 0; index0 < (int) (size_y); index0++) {
                    for (int index1 = 0; index1 < (int) (size_x); index1++) {
                        for (int index2 = 0; index2 < (int) (size_z); index2++) {
                            // Beds and shulker boxes are stored as air
                            if (!(world.method_8320(new class_2338(x_pos, y_pos, z_pos))).method_26164(class_6862.method_40092(class_2378.field_25105, new class_2960("minecraft:beds")))
                                    && !(world.method_8320(new class_2338(x_pos, y_pos, z_pos))).method_26164(class_6862.method_40092(class_2378.field_25105, new class_2960("minecraft:shulker_boxes")))) {
                                // Each key is the entry number plus a suffix, and the ## pattern
                                // prints the double count without a fraction, so 12.0 becomes
                                // "12_block". The value is the state at that position passed
                                // through class_2512.method_10686 and turned into a string by
                                // method_10714.
                                data_object.addProperty(new DecimalFormat("##").format((stage_count)) + "_block",
                                        class_2512.method_10686(world.method_8320(new class_2338(x_pos, y_pos, z_pos))).method_10714());
                                data_object.addProperty(new DecimalFormat("##").format((stage_count)) + "_rotation",
                                        new Object() {
                                            // A facing property of type class_2753 wins. Otherwise
                                            // an axis property holding class_2350.class_2351
                                            // values becomes the direction along that axis with
                                            // class_2352.field_11056, and anything else falls back
                                            // to class_2350.field_11043. The stored text is
                                            // method_10146 of the result.
                                            public class_2350 getDirection(class_2680 _bs) {
                                                class_2769<?> p1 = _bs.method_26204().method_9595().method_11663("facing");
                                                if (p1 instanceof class_2753 dp1)
                                                    return _bs.method_11654(dp1);
                                                p1 = _bs.method_26204().method_9595().method_11663("axis");
                                                // Only the first allowed value is inspected to tell
                                                // an axis-valued property from another property that
                                                // happens to be named axis.
                                                return p1 instanceof class_2754 ep && ep.method_11898().toArray()[0] instanceof class_2350.class_2351
                                                        ? class_2350.method_10169(_bs.method_11654((class_2754<class_2350.class_2351>) ep), class_2350.class_2352.field_11056)
                                                        : class_2350.field_11043;
                                            }
                                        }.getDirection(world.method_8320(new class_2338(x_pos, y_pos, z_pos))).method_10146());
                            } else {
                                // A replaced block takes the default state of
                                // class_2246.field_10124. Its rotation is computed from that same
                                // state, so it gets whatever the fallback rules above give it.
                                data_object.addProperty(new DecimalFormat("##").format((stage_count)) + "_block",
                                        class_2512.method_10686(class_2246.field_10124.method_9564()).method_10714());
                                data_object.addProperty(new DecimalFormat("##").format((stage_count)) + "_rotation",
                                        new Object() {
                                            public class_2350 getDirection(class_2680 _bs) {
                                                class_2769<?> p1 = _bs.method_26204().method_9595().method_11663("facing");
                                                if (p1 instanceof class_2753 dp1)
                                                    return _bs.method_11654(dp1);
                                                p1 = _bs.method_26204().method_9595().method_11663("axis");
                                                return p1 instanceof class_2754 ep && ep.method_11898().toArray()[0] instanceof class_2350.class_2351
                                                        ? class_2350.method_10169(_bs.method_11654((class_2754<class_2350.class_2351>) ep), class_2350.class_2352.field_11056)
                                                        : class_2350.field_11043;
                                            }
                                        }.getDirection(class_2246.field_10124.method_9564()).method_10146());
                            }
                            // Every position uses up one number, whether it is saved as itself or
                            // replaced.
                            stage_count = stage_count + 1;
                            z_pos = z_pos + 1;
                        }
                        // z returns to the box's first row before the next column; without this
                        // reset, later columns would start past the box.
                        z_pos = z + 1;
                        x_pos = x_pos + 1;
                    }
                    // A new layer restarts both z and x at the box's first corner.
                    z_pos = z + 1;
                    x_pos = x + 1;
                    y_pos = y_pos + 1;
                }
                // Pretty printing puts each key on its own line of the file.
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                // This replaces any existing content of the file with the full pretty-printed
                // object. A failed write stops here, before any block is removed.
                try (FileWriter fileWriter = new FileWriter(structure_file)) {
                    fileWriter.write(gson.toJson(data_object));
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                    return;
                }
                // The box is cleared only after a successful write, and not at all for an entity
                // in the class_1934.field_9220 game mode.
                if (!new Object() {
                    public boolean checkGamemode(class_1297 _ent) {
                        // A class_3222 is checked through its field_13974 game mode. A class_1657
                        // whose world reports method_8608 true is checked through the client
                        // connection's player-list entry for its profile id, and a missing entry
                        // counts as no match. Any other entity returns false, so its box is
                        // cleared.
                        if (_ent instanceof class_3222 _serverPlayer)
                            return _serverPlayer.field_13974.method_14257() == class_1934.field_9220;
                        else if (_ent.field_6002.method_8608() && _ent instanceof class_1657 _player)
                            return class_310.method_1551().method_1562().method_2871(_player.method_7334().getId()) != null
                                    && class_310.method_1551().method_1562().method_2871(_player.method_7334().getId()).method_2958() == class_1934.field_9220;
                        return false;
                    }
                }.checkGamemode(entity)) {
                    // Receives the same origin and GUI state that the scan above used; the entity
                    // is not passed on.
                    RemoveStructureScriptProcedure.execute(ImmutableMap.<String, Object>builder()
                            .put("world", world)
                            .put("guistate", guistate)
                            .put("x", x)
                            .put("y", y)
                            .put("z", z)
                            .build());
                }
            }
        }
    }

    /**
     * Returns true when file's canonical path lies under folder's canonical path. The separator is
     * appended so a sibling sharing a prefix does not match: for folder players/bob,
     * players/bobby/x.json fails. For the same reason a folder tested against itself fails, so a
     * name that resolves to the players folder itself is refused. An IOException while resolving
     * either path counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            if (!folderPath.endsWith(File.separator))
                folderPath = folderPath + File.separator;
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException ioe) {
            return false;
        }
    }
}
