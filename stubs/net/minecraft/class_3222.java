// Stand-in for Minecraft 1.19.2's ServerPlayerEntity (intermediary class_3222): opens and closes menus; the client sits in the same process.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final class_3225 field_13974 = new class_3225();
	private int syncId;

	public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
		super(world, profile);
	}

	/**
	 * Makes the server menu and writes its opening data; the client reads that data into its own menu and screen.
	 */
	@Override
	public OptionalInt method_17355(class_3908 factory) {
		// Sync ids don't wrap at 100 and the open menu isn't closed first, unlike Minecraft.
		field_7512 = factory.method_17357(++syncId, method_31548(), this);
		class_2540 buf = new class_2540(Unpooled.buffer());
		((ExtendedScreenHandlerFactory) factory).writeScreenOpeningData(this, buf);
		class_310 client = class_310.method_1551();
		class_1703 clientMenu = ((ExtendedScreenHandlerType<?>) field_7512.method_17358()).create(syncId, client.field_1724.method_31548(), buf);
		class_3929.open(clientMenu, client, factory.method_5476());
		return OptionalInt.of(syncId);
	}

	@Override
	public void method_7346() {
		super.method_7346();
		class_310.method_1551().method_1507(null);
	}
}
