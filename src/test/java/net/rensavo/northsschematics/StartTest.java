/*
 * Checks what startup leaves behind. It covers the order of the recorded entrypoints, the blocks,
 * items, block entity types and menu types found in the registries, and the defaults of the two
 * game rules. It also covers the render layer given to each block and the one creative tab. One
 * test fires the join event again, to show that the handler keeps player data that is already
 * there.
 */
package net.rensavo.northsschematics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3244;
import net.minecraft.class_4696;
import net.minecraft.client.main.Main;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlocks;
import net.rensavo.northsschematics.init.NorthsSchematicsModGameRules;

import org.junit.jupiter.api.Test;

/**
 * The entrypoints of fabric.mod.json, the join handler and the creative tab.
 */
class StartTest extends GameTest {
	/**
	 * Only selector_block among these ids has no block entity type (see the check in the loop).
	 */
	private static final List<String> IDS = List.of("save_mode", "selector_block", "place_mode", "locked_place_mode");

	@Test
	void modStartRegistersBlocksItemsBlockEntitiesMenusAndRules() {
		// Entries are recorded as "kind: class name", in the order they ran.
		assertEquals("main: " + NorthsSchematicsMod.class.getName(), Main.ENTRYPOINTS.get(0));
		for (String id : IDS) {
			class_2960 key = new class_2960(NorthsSchematicsMod.MODID, id);
			class_2248 block = class_2378.field_11146.method_10223(key);
			// field_10124 is the block the world uses for empty positions, so a lookup that finds
			// the mod's block cannot be that block.
			assertNotSame(class_2246.field_10124, block, id);
			// The item registered under the same id must be the very item the block reports.
			assertSame(class_2378.field_11142.method_10223(key), block.method_8389(), id);
			// A block entity type is expected for every id except selector_block.
			assertEquals(!id.equals("selector_block"), class_2378.field_11137.method_10223(key) != null, id);
		}
		assertTrue(class_2378.field_17429.method_10223(new class_2960("norths_schematics:schematic_save_mode_ui")) != null);
		assertTrue(class_2378.field_17429.method_10223(new class_2960("norths_schematics:schematic_place_mode_ui")) != null);
		// With no rule set, backups are off and the maximum size is 32.
		assertEquals(false, game.world.method_8401().method_146().method_8355(NorthsSchematicsModGameRules.NSUSESCHEMATICBACKUPS));
		assertEquals(32, game.world.method_8401().method_146().method_8356(NorthsSchematicsModGameRules.NSMAXIMUMSCHEMATICSIZE));
	}

	@Test
	void joinGivesAnEmptyPlayerPersistedCompoundAndKeepsOneWithData() {
		// The join already ran during setup, so the compound exists and is empty.
		assertEquals("{PlayerPersisted:{}}", game.player.getExtraCustomData().toString());
		game.player.getExtraCustomData().method_10562("PlayerPersisted").method_10582("kept", "yes");
		class_3244 connection = new class_3244(null, game.player);
		// The join fires again with a fresh connection and no server, which the handler must
		// tolerate.
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, connection, null);
		// The handler must not replace a compound that already holds data.
		assertEquals("{PlayerPersisted:{kept:\"yes\"}}", game.player.getExtraCustomData().toString());
	}

	@Test
	void clientStartGivesEachBlockTheCutoutLayer() {
		assertEquals("client: " + ClientInit.class.getName(), Main.ENTRYPOINTS.get(1));
		for (var block : List.of(NorthsSchematicsModBlocks.SAVE_MODE, NorthsSchematicsModBlocks.SELECTOR_BLOCK, NorthsSchematicsModBlocks.PLACE_MODE, NorthsSchematicsModBlocks.LOCKED_PLACE_MODE))
			assertSame(class_1921.method_23581(), class_4696.method_23679(block.method_9564()));
	}

	@Test
	void terraBlenderStartRunsLast() {
		// Three entrypoints ran, and terrablender comes after main and client.
		assertEquals(List.of("main: " + NorthsSchematicsMod.class.getName(), "client: " + ClientInit.class.getName(), "terrablender: " + TerraBlenderInit.class.getName()), Main.ENTRYPOINTS);
	}

	@Test
	void creativeTabListsSaveModeAndSelectorWithSaveModeAsIcon() throws Exception {
		// Only save_mode and selector_block are listed, with save_mode as the icon.
		assertEquals("North's Schematics (icon norths_schematics:save_mode): [norths_schematics:save_mode, norths_schematics:selector_block]\n", run("tabs"));
	}
}
