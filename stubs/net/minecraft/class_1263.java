// Stand-in for Minecraft 1.19.2's Inventory (intermediary class_1263).
package net.minecraft;

public interface class_1263 {
	int field_29952 = 64;

	int method_5439();

	boolean method_5442();

	default boolean method_5437(int slot, class_1799 stack) {
		return true;
	}
}
