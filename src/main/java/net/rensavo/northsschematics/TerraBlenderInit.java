/*
 * TerraBlender entry point whose initialization callback is empty, so it contributes nothing.
 */
package net.rensavo.northsschematics;

import terrablender.api.TerraBlenderApi;

public class TerraBlenderInit implements TerraBlenderApi {
    
	@Override
	public void onTerraBlenderInitialized() {
	}
}
