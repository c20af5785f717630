/*
 * Block entity registered for NorthsSchematicsModBlocks.PLACE_MODE, built identically to the
 * locked variant apart from its type and container name. Through the Fabric extended screen
 * handler factory it opens a SchematicPlaceModeUIMenu and sends its block position as opening
 * data. Its only state is the stacks list, which starts at length 0 and backs every slot query.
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
import net.rensavo.northsschematics.world.inventory.SchematicPlaceModeUIMenu;

import org.jetbrains.annotations.Nullable;

public class PlaceModeBlockEntity extends class_2621 implements ExtendedScreenHandlerFactory, class_1278 {
	/**
	 * Zero-length at construction; method_11281 is the only way a list of another size gets in.
	 */
	private class_2371<class_1799> stacks = class_2371.method_10213(0, class_1799.field_8037);

	public PlaceModeBlockEntity(class_2338 position, class_2680 state) {
		super(NorthsSchematicsModBlockEntities.PLACE_MODE, position, state);
	}

	public void method_11014(class_2487 compound) {
		super.method_11014(compound);
		if (!this.method_11283(compound)) {
			// Sized by method_5439, which reports the existing list's length, so an empty list is
			// replaced by another empty list.
			this.stacks = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
		}

		// Not guarded by the check above; the read always targets the list current at this point.
		class_1262.method_5429(compound, stacks);
	}

	public void method_11007(class_2487 compound) {
		super.method_11007(compound);
		// Skipped whenever method_11286 returns true, so the saved compound then has no item list
		// from here.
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
		// Returns false on the first stack whose method_7960 is false; with no stacks the result
		// is true.
		for (class_1799 itemstack : this.stacks)
			if (!itemstack.method_7960())
				return false;
		return true;
	}

	public class_2561 method_17823() {
		// Container name, distinct from the display text returned by method_5476.
		return class_2561.method_43470("place_mode");
	}

	public int method_5444() {
		return class_1263.field_29952;
	}

	public class_1703 method_5465(int id, class_1661 inventory) {
		// Same menu type the locked variant opens, built around this entity.
		return new SchematicPlaceModeUIMenu(id, inventory, this);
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
		// Every slot accepts every stack, and method_5492 passes this answer through unchanged.
		return true;
	}

	@Override
	public int[] method_5494(class_2350 side) {
		// Lists indices 0 to size−1 for any side, e.g. [0, 1] for 2 slots and an empty array for
		// 0.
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
		// Sends field_11867, the block position, as the screen's opening data; the reader must
		// read exactly this.
		buf.method_10807(this.field_11867);
	}

}
