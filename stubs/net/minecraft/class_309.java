// Stand-in for Minecraft 1.19.2's Keyboard (intermediary class_309).
package net.minecraft;

public class class_309 {
	boolean repeatEvents;

	public void method_1462(boolean repeatEvents) {
		this.repeatEvents = repeatEvents;
	}
}
