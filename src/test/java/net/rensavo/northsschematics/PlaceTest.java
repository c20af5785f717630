/*
 * Drives the place flow end to end with game commands and checks the results in two places: the
 * blocks at the test positions and the JSON files under config/norths_schematics. Most tests build
 * the two-block house, save it under a name from the save mode block at 0 64 0, then switch that
 * block to place mode and press Place, so the save path must work for them to pass.
 */
package net.rensavo.northsschematics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import net.rensavo.northsschematics.client.gui.SchematicPlaceModeUIScreen;

import org.junit.jupiter.api.Test;

/**
 * The place mode block, its screen, Place and the placement that follows.
 */
class PlaceTest extends GameTest {
	@Test
	void addingAPlaceModeBlockWritesItsStructureBlockFile() throws Exception {
		run("setblock 5 64 -3 norths_schematics:place_mode");
		// Negative coordinates keep their minus sign in the file name.
		assertFalse(json("structure_blocks/structure_block_5_64_-3.json").get("is_working").getAsBoolean());
	}

	@Test
	void rightClickOpensThePlaceScreen() throws Exception {
		run("setblock 0 64 0 norths_schematics:place_mode");
		assertTrue(run("use 0 64 0").endsWith("screen opened: Structure Block\n"));
		assertTrue(game.client.field_1755 instanceof SchematicPlaceModeUIScreen);
		// The screen lists its two buttons before its two text lines.
		assertTrue(run("screen").contains("  [Mode]\n  [Place]\n  North's Schematics\n  Place Mode\n"));
	}

	@Test
	void placeWritesTheJobAndLocksTheBlock() throws Exception {
		buildHouse();
		save("house");
		place("house");
		JsonObject job = json("structure_blocks/structure_block_0_64_0.json");
		assertTrue(job.get("is_working").getAsBoolean());
		assertEquals("house", job.get("file_name").getAsString());
		assertEquals("Steve", job.get("player_name").getAsString());
		assertEquals("Survival", job.get("mode").getAsString());
		// A fresh player in survival gives mode Survival. The block is locked right after Place,
		// before any tick runs.
		assertEquals("norths_schematics:locked_place_mode", block(0, 64, 0));
	}

	@Test
	void placementRebuildsTheSchematicThenMarksItPlacedAndUnlocks() throws Exception {
		buildHouse();
		save("house");
		place("house");
		// Four ticks are enough to place both blocks, mark the schematic placed and unlock the
		// block.
		run("tick 4");
		assertEquals("minecraft:oak_log[axis=x]", block(1, 65, 1));
		assertEquals("minecraft:furnace[facing=east]", block(2, 65, 1));
		assertTrue(json("players/Steve/house.json").get("placed").getAsBoolean());
		assertEquals("norths_schematics:place_mode", block(0, 64, 0));
	}

	@Test
	void modeTurnsThePlaceModeBlockIntoASaveModeBlock() throws Exception {
		run("setblock 0 64 0 norths_schematics:place_mode", "use 0 64 0");
		assertTrue(run("click button_mode").endsWith("screen closed\n"));
		assertEquals("norths_schematics:save_mode", block(0, 64, 0));
	}

	@Test
	void placeRefusesAnUnknownNameAndAPlacedSchematicInSurvivalButNotInCreative() throws Exception {
		buildHouse();
		save("house");
		place("shed");
		assertEquals("norths_schematics:place_mode", block(0, 64, 0));
		// Once this placement finishes, house is marked placed, so the second Place in survival
		// leaves the block unlocked.
		run("key 259", "key 259", "key 259", "key 259", "type name house", "click button_place", "tick 4", "use 0 64 0", "type name house", "click button_place");
		assertEquals("norths_schematics:place_mode", block(0, 64, 0));
		// The screen is still open, so the same Place button is pressed again, this time in
		// creative.
		run("gamemode creative", "click button_place");
		assertEquals("norths_schematics:locked_place_mode", block(0, 64, 0));
		assertEquals("Creative", json("structure_blocks/structure_block_0_64_0.json").get("mode").getAsString());
	}

	@Test
	void blocksInThePlacementTagsComeInTheSecondPass() throws Exception {
		run("setblock 0 64 0 norths_schematics:save_mode", "setblock 1 65 1 minecraft:poppy", "setblock 2 65 1 minecraft:stone");
		save("garden");
		place("garden");
		// After two ticks only the stone is in place; the poppy arrives one tick later.
		run("tick 2");
		assertEquals("minecraft:air", block(1, 65, 1));
		assertEquals("minecraft:stone", block(2, 65, 1));
		run("tick 1");
		assertEquals("minecraft:poppy", block(1, 65, 1));
	}
}
