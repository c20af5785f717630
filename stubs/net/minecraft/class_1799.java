// Stand-in for Minecraft 1.19.2's ItemStack (intermediary class_1799).
package net.minecraft;

/**
 * toString gives only the item id, without Minecraft's count.
 */
public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);
	private final class_1792 item;

	public class_1799(class_1935 item) {
		this.item = item == null ? null : item.method_8389();
	}

	public boolean method_7960() {
		return item == null;
	}

	@Override
	public String toString() {
		return String.valueOf(class_2378.field_11142.method_10221(item));
	}
}
