/*
 * Common entry point that runs each registration loader in a fixed sequence, from tabs and game
 * rules through blocks, items, block entities and procedures to menus. It then hooks player joins
 * to prepare per-player data.
 */
package net.rensavo.northsschematics;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2487;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlockEntities;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlocks;
import net.rensavo.northsschematics.init.NorthsSchematicsModGameRules;
import net.rensavo.northsschematics.init.NorthsSchematicsModItems;
import net.rensavo.northsschematics.init.NorthsSchematicsModMenus;
import net.rensavo.northsschematics.init.NorthsSchematicsModProcedures;
import net.rensavo.northsschematics.init.NorthsSchematicsModTabs;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NorthsSchematicsMod implements ModInitializer {
	/**
	 * Log4j logger obtained with no name argument, so it takes the calling class's name; the join
	 * hook below writes through it too.
	 */
	public static final Logger LOGGER = LogManager.getLogger();
	public static final String MODID = "norths_schematics";

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing NorthsSchematicsMod");
		NorthsSchematicsModTabs.load();
		NorthsSchematicsModGameRules.load();
		NorthsSchematicsModBlocks.load();
		NorthsSchematicsModItems.load();
		NorthsSchematicsModBlockEntities.load();
		NorthsSchematicsModProcedures.load();
		NorthsSchematicsModMenus.load();
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// On every join, if the compound read with method_10562 under "PlayerPersisted"
			// reports true from method_33133, a new class_2487 is stored under that key with
			// method_10566; the whole extra data is then logged at info level.
			if (handler.method_32311().getExtraCustomData().method_10562("PlayerPersisted").method_33133())
				handler.method_32311().getExtraCustomData().method_10566("PlayerPersisted", new class_2487());
			LOGGER.info(handler.method_32311().getExtraCustomData());
		});
	}
}
