package net.rensavo.northsschematics.block;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlocks;

/**
 * A marker: Find measures the region from the save mode block to the first selector on each axis.
 */
public class SelectorBlockBlock extends class_2248 {
	/**
	 * It has no block entity and no handlers, so it is recognised only by its block type.
	 */
	public SelectorBlockBlock() {
		super(class_4970.class_2251.method_9637(class_3614.field_15914));
	}

	public static void clientInit() {
		BlockRenderLayerMap.INSTANCE.putBlock(NorthsSchematicsModBlocks.SELECTOR_BLOCK, class_1921.method_23581());
	}
}
