/*
 * Client-only entry point: at client start it runs NorthsSchematicsModBlocks.clientLoad and then
 * NorthsSchematicsModScreens.load, in that order, and does nothing else.
 */
package net.rensavo.northsschematics;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlocks;
import net.rensavo.northsschematics.init.NorthsSchematicsModScreens;

@Environment(EnvType.CLIENT)
public class ClientInit implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		NorthsSchematicsModBlocks.clientLoad();
		NorthsSchematicsModScreens.load();
	}
}
