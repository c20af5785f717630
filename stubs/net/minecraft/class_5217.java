// Stand-in for Minecraft 1.19.2's WorldProperties (intermediary class_5217).
package net.minecraft;

public interface class_5217 {
	class_1928 method_146();
}
