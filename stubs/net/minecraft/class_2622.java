// Stand-in for Minecraft 1.19.2's BlockEntityUpdateS2CPacket (intermediary class_2622): a block entity's position, type and data.
package net.minecraft;

public class class_2622 implements class_2596 {
	final class_2338 pos;
	final class_2591<?> type;
	final class_2487 nbt;

	private class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) {
		this.pos = pos;
		this.type = type;
		this.nbt = nbt;
	}

	public static class_2622 method_38585(class_2586 blockEntity) {
		return new class_2622(blockEntity.method_11016(), blockEntity.method_11017(), blockEntity.method_16887());
	}
}
