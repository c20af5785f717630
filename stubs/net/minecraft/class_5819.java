// Stand-in for Minecraft 1.19.2's Random (intermediary class_5819), handed to scheduled ticks.
package net.minecraft;

public interface class_5819 {
	static class_5819 method_43047() {
		return new class_5819() {
		};
	}
}
