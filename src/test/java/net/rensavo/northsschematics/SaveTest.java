/*
 * Drives the save-mode block through the test game's text commands: it places blocks, uses the
 * block to open its screen, types into fields and clicks buttons. It then checks the JSON written
 * under the players folder and the blocks left in the world. Each test builds its own world state
 * through run and the shared helpers of GameTest, so no test depends on another.
 */
package net.rensavo.northsschematics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Files;

import net.rensavo.northsschematics.client.gui.SchematicSaveModeUIScreen;

import org.junit.jupiter.api.Test;

/**
 * The save screen: opening it, Find, Save, the backup and Mode.
 */
class SaveTest extends GameTest {
	@Test
	void rightClickOpensTheSaveScreenWhereTypingGoesToTheFocusedFieldAndEscapeClosesIt() throws Exception {
		run("setblock 0 64 0 norths_schematics:save_mode");
		// The output of run ends with the title of the screen that the use opened.
		assertTrue(run("use 0 64 0").endsWith("screen opened: Structure Block\n"));
		assertTrue(game.client.field_1755 instanceof SchematicSaveModeUIScreen);
		// Typing 12 into the X field and then sending key 259 leaves |1| in the dump below, so
		// that key removed the last character.
		run("type sizeX 12", "key 259");
		// The dump lists the buttons, then the labels, then each field between bars, where an
		// empty field shows its hint in parentheses.
		assertEquals("screen Structure Block:\n  [Mode]\n  [Find]\n  [Save]\n  North's Schematics\n  Save Mode\n  File name\n  Size X (east)\n  Size Y (up)\n"
				+ "  Size Z (south)\n  Saves from the bottom north-west corner\n  |(Name)|\n  |1|\n  |(Size Y)|\n  |(Size Z)|\n", run("screen"));
		assertEquals("key 256 taken\nscreen closed\n", run("key 256"));
	}

	@Test
	void findWritesTheDistanceToEachSelectorOrMissing() throws Exception {
		// The maximum is 3, and there are selectors 4 east, 5 up and 1 south of the save block.
		run("gamerule nsMaximumSchematicSize 3", "setblock 0 64 0 norths_schematics:save_mode", "setblock 4 64 0 norths_schematics:selector_block",
				"setblock 0 69 0 norths_schematics:selector_block", "setblock 0 64 1 norths_schematics:selector_block", "use 0 64 0", "click button_find");
		// The expected values count the blocks between: east 4-0-1=3 and south 1-0-1=0, while up
		// 69-64-1=4 is over the maximum of 3 and reads Missing.
		assertTrue(run("screen").endsWith("|3|\n  |Missing|\n  |0|\n"));
	}

	@Test
	void saveInSurvivalWritesTheSchematicAndRemovesTheRegion() throws Exception {
		buildHouse();
		save("house");
		JsonObject schematic = json("players/Steve/house.json");
		assertEquals("Steve", schematic.get("owner").getAsString());
		assertFalse(schematic.get("placed").getAsBoolean());
		assertEquals("{Name:\"minecraft:oak_log\",Properties:{axis:\"x\"}}", schematic.get("1_block").getAsString());
		assertEquals("{Name:\"minecraft:furnace\",Properties:{facing:\"east\"}}", schematic.get("2_block").getAsString());
		// Keys are numbered per saved block, so block 2 keeps both its state string and this
		// separate rotation value.
		assertEquals(5, schematic.get("2_rotation").getAsInt());
		// In survival, both saved positions are air afterwards.
		assertEquals("minecraft:air", block(1, 65, 1));
		assertEquals("minecraft:air", block(2, 65, 1));
	}

	@Test
	void saveInCreativeKeepsTheRegion() throws Exception {
		buildHouse();
		run("gamemode creative");
		save("house");
		assertTrue(file("players/Steve/house.json").exists());
		// In creative, the same save leaves the furnace and its facing in place.
		assertEquals("minecraft:furnace[facing=east]", block(2, 65, 1));
	}

	@Test
	void backupRuleWritesATimestampedCopy() throws Exception {
		buildHouse();
		run("gamerule nsUseSchematicBackups true");
		save("house");
		String[] backups = file("players/Steve/backups").list();
		// With the rule on, exactly one backup file exists, beside the main file.
		assertEquals(1, backups.length);
		assertTrue(backups[0].startsWith("house_nsdate_"));
		// The backup holds the same block data as the main file.
		assertEquals(json("players/Steve/house.json").get("2_block"), json("players/Steve/backups/" + backups[0]).get("2_block"));
	}

	@Test
	void modeTurnsTheSaveModeBlockIntoAPlaceModeBlock() throws Exception {
		run("setblock 0 64 0 norths_schematics:save_mode", "use 0 64 0");
		// Clicking Mode closes the screen.
		assertTrue(run("click button_mode").endsWith("screen closed\n"));
		assertEquals("norths_schematics:place_mode", block(0, 64, 0));
	}

	@Test
	void sizesAreClampedToOneAndTheMaximumWithTextThatIsNoNumberReadAsOne() throws Exception {
		run("gamerule nsMaximumSchematicSize 4", "setblock 0 64 0 norths_schematics:save_mode", "use 0 64 0", "type name sizes", "type sizeX many", "type sizeY 9",
				"type sizeZ 2.7", "click button_save");
		JsonObject schematic = json("players/Steve/sizes.json");
		// Text that is not a number gives 1, 9 is cut down to 4, and 2.7 gives 2, so the fraction
		// is dropped rather than the text being refused.
		assertEquals(1, schematic.get("size_x").getAsInt());
		assertEquals(4, schematic.get("size_y").getAsInt());
		assertEquals(2, schematic.get("size_z").getAsInt());
	}

	@Test
	void bedsAndShulkerBoxesAreSavedAsAirAndABedsOtherHalfIsFilled() throws Exception {
		// The bed's head lies inside the region and its foot lies one block north of it, at z 0.
		run("setblock 0 64 0 norths_schematics:save_mode", "setblock 1 65 1 minecraft:red_bed facing=south part=head", "setblock 1 65 0 minecraft:red_bed facing=south part=foot",
				"setblock 2 65 1 minecraft:shulker_box");
		save("bed");
		assertEquals("{Name:\"minecraft:air\"}", json("players/Steve/bed.json").get("1_block").getAsString());
		assertEquals("{Name:\"minecraft:air\"}", json("players/Steve/bed.json").get("2_block").getAsString());
		assertEquals("minecraft:air", block(2, 65, 1));
		// The foot half outside the region is expected to be cobblestone after the save.
		assertEquals("minecraft:cobblestone", block(1, 65, 0));
		assertEquals("minecraft:air", block(1, 65, 2));
	}

	@Test
	void aNameThatLeavesThePlayersFolderIsRefusedBySaveBackupAndPlace() throws Exception {
		buildHouse();
		run("gamerule nsUseSchematicBackups true");
		// The refused name creates no players folder at all and removes nothing from the world.
		save("../Alex/house");
		assertFalse(file("players").exists());
		assertEquals("minecraft:furnace[facing=east]", block(2, 65, 1));
		save("house");
		Files.createDirectories(file("players/Alex").toPath());
		// A real file now sits at the path that the escaping name would reach.
		Files.copy(file("players/Steve/house.json").toPath(), file("players/Alex/house.json").toPath());
		place("../Alex/house");
		// After the refused place, the block is still the place-mode block.
		assertEquals("norths_schematics:place_mode", block(0, 64, 0));
	}
}
