// Stand-in for Minecraft 1.19.2's ScreenHandler (intermediary class_1703): a menu of a registered type.
package net.minecraft;

public abstract class class_1703 {
	private final class_3917<?> field_17493;
	public final int field_7763;

	protected class_1703(class_3917<?> type, int syncId) {
		field_17493 = type;
		field_7763 = syncId;
	}

	public class_3917<?> method_17358() {
		return field_17493;
	}
}
