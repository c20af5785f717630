// Stand-in for Minecraft 1.19.2's PlayerEntity (intermediary class_1657).
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;

/**
 * Closing a screen nulls the open menu here, whereas Minecraft goes back to the player's inventory
 * menu.
 */
public abstract class class_1657 extends class_1297 {
	private final GameProfile profile;
	private final class_1661 inventory = new class_1661(this);
	public class_1703 field_7512;

	protected class_1657(class_1937 world, GameProfile profile) {
		super(world);
		this.profile = profile;
	}

	public GameProfile method_7334() {
		return profile;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	@Override
	public class_2561 method_5476() {
		return class_2561.method_43470(profile.getName());
	}

	public OptionalInt method_17355(class_3908 factory) {
		return OptionalInt.empty();
	}

	public void method_7346() {
		field_7512 = null;
	}
}
