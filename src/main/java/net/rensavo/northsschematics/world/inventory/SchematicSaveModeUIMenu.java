package net.rensavo.northsschematics.world.inventory;

import java.util.HashMap;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.rensavo.northsschematics.init.NorthsSchematicsModMenus;

/**
 * Menu of the save screen; the screen puts its widgets in guistate, where the button procedures read them.
 */
public class SchematicSaveModeUIMenu extends class_1703 {
	/**
	 * Static and shared by every save screen.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final class_1937 world;
	public final class_1657 entity;
	public int x, y, z;

	/**
	 * Client side: the position comes from the opening data the block entity wrote.
	 */
	public SchematicSaveModeUIMenu(int id, class_1661 inv, class_2540 extraData) {
		// Must read exactly the position the block entity wrote as opening data.
		this(id, inv, extraData.method_10811());
	}

	public SchematicSaveModeUIMenu(int id, class_1661 inv, class_2586 blockEntity) {
		this(id, inv, blockEntity.method_11016());
	}

	private SchematicSaveModeUIMenu(int id, class_1661 inv, class_2338 pos) {
		super(NorthsSchematicsModMenus.SCHEMATIC_SAVE_MODE_UI, id);
		this.entity = inv.field_7546;
		// The player's world, where the saved region is read.
		this.world = inv.field_7546.field_6002;
		this.x = pos.method_10263();
		this.y = pos.method_10264();
		this.z = pos.method_10260();
	}
}
