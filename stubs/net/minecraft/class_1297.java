// Stand-in for Minecraft 1.19.2's Entity (intermediary class_1297); getExtraCustomData() is the member a library injects in the real game.
package net.minecraft;

public abstract class class_1297 {
	public class_1937 field_6002;
	private final class_2487 extraCustomData = new class_2487();

	protected class_1297(class_1937 world) {
		field_6002 = world;
	}

	public abstract class_2561 method_5476();

	public class_2487 getExtraCustomData() {
		return extraCustomData;
	}
}
