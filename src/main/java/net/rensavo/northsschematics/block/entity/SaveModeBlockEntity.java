/*
 * Block entity registered for NorthsSchematicsModBlocks.SAVE_MODE, differing from the two
 * place-mode entities only in its type, container name and menu. Opening it builds a
 * SchematicSaveModeUIMenu over this entity, with the block position written as Fabric's extended
 * opening data. All slot logic reads one stacks list that begins at length 0.
 */
package net.rensavo.northsschematics.block.entity;

import java.util.stream.IntStream;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2621;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.rensavo.northsschematics.init.NorthsSchematicsModBlockEntities;
import net.rensavo.northsschematics.world.inventory.SchematicSaveModeUIMenu;

import org.jetbrains.annotations.Nullable;

public class SaveModeBlockEntity extends class_2621 implements ExtendedScreenHandlerFactory, class_1278 {
	/**
	 * Starts with 0 entries; the inventory has only as many slots as this list holds.
	 */
	private class_2371<class_1799> stacks = class_2371.method_10213(0, class_1799.field_8037);

	public SaveModeBlockEntity(class_2338 position, class_2680 state) {
		super(NorthsSchematicsModBlockEntities.SAVE_MODE, position, state);
	}

	public void method_11014(class_2487 compound) {
		super.method_11014(compound);
		if (!this.method_11283(compound)) {
			// The fresh list takes its length from method_5439, the old list's size, so 0 slots
			// stay 0 slots.
			this.stacks = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
		}

		// Executed regardless of the method_11283 result, filling the list current at this point.
		class_1262.method_5429(compound, stacks);
	}

	public void method_11007(class_2487 compound) {
		super.method_11007(compound);
		// Item data goes into the compound only if method_11286 returned false.
		if (!this.method_11286(compound)) {
			class_1262.method_5426(compound, stacks);
		}
	}

	@Override
	public class_2596 method_38235() {
		return getUpdatePacket();
	}

	public class_2622 getUpdatePacket() {
		return class_2622.method_38585(this);
	}

	public class_2487 method_16887() {
		return method_38244();
	}

	@Override
	public int method_5439() {
		return stacks.size();
	}

	@Override
	public boolean method_5442() {
		// Any non-empty stack returns false at once; an empty list returns true.
		for (class_1799 itemstack : this.stacks)
			if (!itemstack.method_7960())
				return false;
		return true;
	}

	public class_2561 method_17823() {
		// Container name; the display text from method_5476 is the shared "Structure Block"
		// instead.
		return class_2561.method_43470("save_mode");
	}

	public int method_5444() {
		return class_1263.field_29952;
	}

	public class_1703 method_5465(int id, class_1661 inventory) {
		// The only one of the three entities to open the save-mode menu.
		return new SchematicSaveModeUIMenu(id, inventory, this);
	}

	@Override
	public class_2561 method_5476() {
		return class_2561.method_43470("Structure Block");
	}

	@Override
	protected class_2371<class_1799> method_11282() {
		return this.stacks;
	}

	@Override
	protected void method_11281(class_2371<class_1799> stacks) {
		this.stacks = stacks;
	}

	@Override
	public boolean method_5437(int slot, class_1799 stack) {
		// Unrestricted insertion rule, also used by method_5492 for every side.
		return true;
	}

	@Override
	public int[] method_5494(class_2350 side) {
		// For 4 slots any side gets [0, 1, 2, 3]; for the default 0 slots, an empty array.
		return IntStream.range(0, this.method_5439()).toArray();
	}

	@Override
	public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 side) {
		return this.method_5437(slot, stack);
	}

	@Override
	public boolean method_5493(int slot, class_1799 stack, class_2350 side) {
		return true;
	}

	@Override
	public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
		// Writes field_11867, the block position, into the opening buffer sent to the client.
		buf.method_10807(this.field_11867);
	}

}
