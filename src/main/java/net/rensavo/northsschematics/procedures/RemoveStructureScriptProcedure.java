/*
 * Clears a box of the world whose corner sits one cell past the given x, y and z, with each side
 * length taken from one of three size procedures that are given the world and the guistate map.
 * Work happens only when world.method_8608() returns false. A first pass visits every cell: bed
 * cells and shulker-box cells get special handling, and every other cell is set to one fixed block
 * state. A second pass then writes the air state over the same cells. Both passes share the
 * running posX, posY and posZ counters, which are reset to the corner between them.
 */
package net.rensavo.northsschematics.procedures;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.rensavo.northsschematics.NorthsSchematicsMod;

/**
 * Holds one static entry point and keeps no state between calls.
 */
public class RemoveStructureScriptProcedure {
	/**
	 * Expects world, x, y, z and guistate in dependencies. x, y and z may be Integer or Double;
	 * any other type fails the cast below.
	 */
	public static void execute(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			// A key that is present but mapped to null stops the procedure without a warning; only
			// an absent key is logged. Each dependency is checked in turn, so the first missing
			// one ends the run.
			if (!dependencies.containsKey("world"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency world for procedure RemoveStructureScript!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency x for procedure RemoveStructureScript!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency y for procedure RemoveStructureScript!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency z for procedure RemoveStructureScript!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			if (!dependencies.containsKey("guistate"))
				NorthsSchematicsMod.LOGGER.warn("Failed to load dependency guistate for procedure RemoveStructureScript!");
			return;
		}
		class_1936 world = (class_1936) dependencies.get("world");
		// Integer values are widened to double so the later arithmetic is uniform. For example, x
		// = 10 becomes 10.0.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		double sizeX = 0;
		double sizeY = 0;
		double sizeZ = 0;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		// Both passes sit inside this block, so nothing is read or written when
		// world.method_8608() returns true.
		if (!world.method_8608()) {
			// Each size comes back as a double and is truncated by the (int) casts in the loop
			// bounds. A size of 2.9 covers two cells, and a size of zero or less skips the loops
			// entirely.
			sizeX = GetSizeXSaveTextfieldInputProcedure.execute(ImmutableMap.<String, Object>builder().put("world", world)
					.put("guistate", guistate).build());
			sizeY = GetSizeYSaveTextfieldInputProcedure.execute(ImmutableMap.<String, Object>builder().put("world", world)
					.put("guistate", guistate).build());
			sizeZ = GetSizeZSaveTextfieldInputProcedure.execute(ImmutableMap.<String, Object>builder().put("world", world)
					.put("guistate", guistate).build());
			// The box starts one cell past the origin on every axis. With x = 10 and sizeX = 3,
			// the passes touch x = 11, 12 and 13.
			posX = x + 1;
			posY = y + 1;
			posZ = z + 1;
			// First pass: replace each block of the region, dropping shulker boxes with their contents
			for (int index0 = 0; index0 < (int) sizeY; index0++) {
				for (int index1 = 0; index1 < (int) sizeX; index1++) {
					for (int index2 = 0; index2 < (int) sizeZ; index2++) {
						// Bed cells are found through the "minecraft:beds" block tag. They are
						// handled before the generic replacement so that a neighbouring cell,
						// chosen by direction, can also be written.
						if (world.method_8320(new class_2338(posX, posY, posZ)).method_26164(
								class_6862.method_40092(class_2378.field_25105, new class_2960("minecraft:beds")))) {
							// The with helper returns the state with "part" set to "head". It
							// returns the unchanged state if the block has no enum "part" property
							// or the value does not parse. The current state is then compared to
							// that result by reference, not with equals.
							if (world.method_8320(new class_2338(posX, posY, posZ)) == new Object() {
								public class_2680 with(class_2680 _bs, String _property, String _newValue) {
									class_2769<?> _prop = _bs.method_26204().method_9595().method_11663(_property);
									return _prop instanceof class_2754 _ep && _ep.method_11900(_newValue).isPresent()
											? (class_2680) _bs.method_11657((class_2769) _ep, (Enum) _ep.method_11900(_newValue).get())
											: _bs;
								}
							}.with(world.method_8320(new class_2338(posX, posY, posZ)), "part", "head")) {
								if (new Object() {
									// getDirection returns a class_2753 "facing" property when one
									// exists. Otherwise it maps an "axis" property to that axis's
									// positive direction, and it falls back to
									// class_2350.field_11043 when neither property exists.
									public class_2350 getDirection(class_2680 _bs) {
										class_2769<?> _prop = _bs.method_26204().method_9595().method_11663("facing");
										if (_prop instanceof class_2753 _dp)
											return _bs.method_11654(_dp);
										_prop = _bs.method_26204().method_9595().method_11663("axis");
										return _prop instanceof class_2754 _ep && _ep.method_11898().toArray()[0] instanceof class_2350.class_2351
												? class_2350.method_10169((class_2350.class_2351) _bs.method_11654((class_2769) _ep),
														class_2350.class_2352.field_11056)
												: class_2350.field_11043;
									}
								}.getDirection(world.method_8320(new class_2338(posX, posY, posZ))) == class_2350.field_11043) {
									// For a head cell, the written neighbour depends on the
									// direction: field_11043 gives z + 1, field_11034 gives x - 1,
									// field_11035 gives z - 1 and field_11039 gives x + 1. Any
									// other direction writes no neighbour.
									world.method_8652(new class_2338(posX, posY, posZ + 1), class_2246.field_10445.method_9564(), class_2248.field_31036);
								} else if (new Object() {
									public class_2350 getDirection(class_2680 _bs) {
										class_2769<?> _prop = _bs.method_26204().method_9595().method_11663("facing");
										if (_prop instanceof class_2753 _dp)
											return _bs.method_11654(_dp);
										_prop = _bs.method_26204().method_9595().method_11663("axis");
										return _prop instanceof class_2754 _ep && _ep.method_11898().toArray()[0] instanceof class_2350.class_2351
												? class_2350.method_10169((class_2350.class_2351) _bs.method_11654((class_2769) _ep),
														class_2350.class_2352.field_11056)
												: class_2350.field_11043;
									}
								}.getDirection(world.method_8320(new class_2338(posX, posY, posZ))) == class_2350.field_11034) {
									world.method_8652(new class_2338(posX - 1, posY, posZ), class_2246.field_10445.method_9564(), class_2248.field_31036);
								} else if (new Object() {
									public class_2350 getDirection(class_2680 _bs) {
										class_2769<?> _prop = _bs.method_26204().method_9595().method_11663("facing");
										if (_prop instanceof class_2753 _dp)
											return _bs.method_11654(_dp);
										_prop = _bs.method_26204().method_9595().method_11663("axis");
										return _prop instanceof class_2754 _ep && _ep.method_11898().toArray()[0] instanceof class_2350.class_2351
												? class_2350.method_10169((class_2350.class_2351) _bs.method_11654((class_2769) _ep),
														class_2350.class_2352.field_11056)
												: class_2350.field_11043;
									}
								}.getDirection(world.method_8320(new class_2338(posX, posY, posZ))) == class_2350.field_11035) {
									world.method_8652(new class_2338(posX, posY, posZ - 1), class_2246.field_10445.method_9564(), class_2248.field_31036);
								} else if (new Object() {
									public class_2350 getDirection(class_2680 _bs) {
										class_2769<?> _prop = _bs.method_26204().method_9595().method_11663("facing");
										if (_prop instanceof class_2753 _dp)
											return _bs.method_11654(_dp);
										_prop = _bs.method_26204().method_9595().method_11663("axis");
										return _prop instanceof class_2754 _ep && _ep.method_11898().toArray()[0] instanceof class_2350.class_2351
												? class_2350.method_10169((class_2350.class_2351) _bs.method_11654((class_2769) _ep),
														class_2350.class_2352.field_11056)
												: class_2350.field_11043;
									}
								}.getDirection(world.method_8320(new class_2338(posX, posY, posZ))) == class_2350.field_11039) {
									world.method_8652(new class_2338(posX + 1, posY, posZ), class_2246.field_10445.method_9564(), class_2248.field_31036);
								}
							} else if (world.method_8320(new class_2338(posX, posY, posZ)) == new Object() {
								public class_2680 with(class_2680 _bs, String _property, String _newValue) {
									class_2769<?> _prop = _bs.method_26204().method_9595().method_11663(_property);
									return _prop instanceof class_2754 _ep && _ep.method_11900(_newValue).isPresent()
											? (class_2680) _bs.method_11657((class_2769) _ep, (Enum) _ep.method_11900(_newValue).get())
											: _bs;
								}
							}.with(world.method_8320(new class_2338(posX, posY, posZ)), "part", "foot")) {
								if (new Object() {
									public class_2350 getDirection(class_2680 _bs) {
										class_2769<?> _prop = _bs.method_26204().method_9595().method_11663("facing");
										if (_prop instanceof class_2753 _dp)
											return _bs.method_11654(_dp);
										_prop = _bs.method_26204().method_9595().method_11663("axis");
										return _prop instanceof class_2754 _ep && _ep.method_11898().toArray()[0] instanceof class_2350.class_2351
												? class_2350.method_10169((class_2350.class_2351) _bs.method_11654((class_2769) _ep),
														class_2350.class_2352.field_11056)
												: class_2350.field_11043;
									}
								}.getDirection(world.method_8320(new class_2338(posX, posY, posZ))) == class_2350.field_11043) {
									// For a foot cell, each direction uses the opposite offset
									// from the head case; for example, field_11043 writes z - 1
									// instead of z + 1.
									world.method_8652(new class_2338(posX, posY, posZ - 1), class_2246.field_10445.method_9564(), class_2248.field_31036);
								} else if (new Object() {
									public class_2350 getDirection(class_2680 _bs) {
										class_2769<?> _prop = _bs.method_26204().method_9595().method_11663("facing");
										if (_prop instanceof class_2753 _dp)
											return _bs.method_11654(_dp);
										_prop = _bs.method_26204().method_9595().method_11663("axis");
										return _prop instanceof class_2754 _ep && _ep.method_11898().toArray()[0] instanceof class_2350.class_2351
												? class_2350.method_10169((class_2350.class_2351) _bs.method_11654((class_2769) _ep),
														class_2350.class_2352.field_11056)
												: class_2350.field_11043;
									}
								}.getDirection(world.method_8320(new class_2338(posX, posY, posZ))) == class_2350.field_11034) {
									world.method_8652(new class_2338(posX + 1, posY, posZ), class_2246.field_10445.method_9564(), class_2248.field_31036);
								} else if (new Object() {
									public class_2350 getDirection(class_2680 _bs) {
										class_2769<?> _prop = _bs.method_26204().method_9595().method_11663("facing");
										if (_prop instanceof class_2753 _dp)
											return _bs.method_11654(_dp);
										_prop = _bs.method_26204().method_9595().method_11663("axis");
										return _prop instanceof class_2754 _ep && _ep.method_11898().toArray()[0] instanceof class_2350.class_2351
												? class_2350.method_10169((class_2350.class_2351) _bs.method_11654((class_2769) _ep),
														class_2350.class_2352.field_11056)
												: class_2350.field_11043;
									}
								}.getDirection(world.method_8320(new class_2338(posX, posY, posZ))) == class_2350.field_11035) {
									world.method_8652(new class_2338(posX, posY, posZ + 1), class_2246.field_10445.method_9564(), class_2248.field_31036);
								} else if (new Object() {
									public class_2350 getDirection(class_2680 _bs) {
										class_2769<?> _prop = _bs.method_26204().method_9595().method_11663("facing");
										if (_prop instanceof class_2753 _dp)
											return _bs.method_11654(_dp);
										_prop = _bs.method_26204().method_9595().method_11663("axis");
										return _prop instanceof class_2754 _ep && _ep.method_11898().toArray()[0] instanceof class_2350.class_2351
												? class_2350.method_10169((class_2350.class_2351) _bs.method_11654((class_2769) _ep),
														class_2350.class_2352.field_11056)
												: class_2350.field_11043;
									}
								}.getDirection(world.method_8320(new class_2338(posX, posY, posZ))) == class_2350.field_11039) {
									world.method_8652(new class_2338(posX - 1, posY, posZ), class_2246.field_10445.method_9564(), class_2248.field_31036);
								}
							}
							// The bed cell itself is replaced after any neighbour write, whichever
							// branch ran or if none did.
							world.method_8652(new class_2338(posX, posY, posZ), class_2246.field_10566.method_9564(), class_2248.field_31036);
						} else if (world.method_8320(new class_2338(posX, posY, posZ)).method_26164(
								class_6862.method_40092(class_2378.field_25105, new class_2960("minecraft:shulker_boxes")))) {
							{
								// Shulker-box cells do not get the replacement state. Their drops
								// are spawned with the block entity from method_8321, which is
								// read before method_22352 removes the cell.
								class_2338 _pos = new class_2338(posX, posY, posZ);
								class_2248.method_9610(world.method_8320(_pos), world,
										new class_2338(posX + 0.5, posY, posZ + 0.5), world.method_8321(_pos));
								world.method_22352(_pos, false);
							}
						} else {
							// Every other block, including cells that are already empty, gets the
							// same fixed state that bed cells receive.
							world.method_8652(new class_2338(posX, posY, posZ), class_2246.field_10566.method_9564(), class_2248.field_31036);
						}
						// posZ advances after every cell, whichever branch ran, which keeps the
						// counters in step with the index loops.
						posZ = posZ + 1;
					}
					// Z must return to its start after each row; otherwise the next row would
					// continue from where the last one ended. Example: with z = 5 and sizeZ = 2,
					// each row visits z = 6 and 7.
					posZ = z + 1;
					posX = posX + 1;
				}
				// After each layer, X and Z return to the corner and Y moves up one.
				posZ = z + 1;
				posX = x + 1;
				posY = posY + 1;
			}
			// After the first pass the counters sit past the box, so they are reset to the corner
			// before the second pass reuses them.
			posX = x + 1;
			posY = y + 1;
			posZ = z + 1;
			// Second pass: clear the whole region to air
			for (int index3 = 0; index3 < (int) sizeY; index3++) {
				for (int index4 = 0; index4 < (int) sizeX; index4++) {
					for (int index5 = 0; index5 < (int) sizeZ; index5++) {
						// Every cell in the box is overwritten here, including the bed and shulker
						// cells handled above. Neighbour cells that the bed branch wrote outside
						// the box are not visited again.
						world.method_8652(new class_2338(posX, posY, posZ), class_2246.field_10124.method_9564(), class_2248.field_31036);
						posZ = posZ + 1;
					}
					posZ = z + 1;
					posX = posX + 1;
				}
				posZ = z + 1;
				// X returns to the corner for the next layer, matching the reset in the first
				// pass.
				posX = x + 1;
				posY = posY + 1;
			}
		}
	}
}
