// Stand-in for Minecraft 1.19.2's ClientPlayerEntity (intermediary class_746).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
	public final class_634 field_3944;

	public class_746(class_1937 world, GameProfile profile, class_634 networkHandler) {
		super(world, profile);
		field_3944 = networkHandler;
	}

	/**
	 * Tells the server, which closes its menu, then closes the screen.
	 */
	@Override
	public void method_7346() {
		// Server called directly, without packets.
		field_3944.connection.field_14140.method_7346();
		super.method_7346();
		class_310.method_1551().method_1507(null);
	}
}
