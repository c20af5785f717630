// Stand-in for Minecraft 1.19.2's MinecraftClient (intermediary class_310): the player and the open screen.
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	public final class_327 field_1772;
	public final class_309 field_1774 = new class_309();
	public class_746 field_1724;
	public class_437 field_1755;

	public class_310(class_327 textRenderer) {
		field_1772 = textRenderer;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_634 method_1562() {
		return field_1724.field_3944;
	}

	public void method_1507(class_437 screen) {
		if (field_1755 != null)
			field_1755.method_25432();
		field_1755 = screen;
		if (screen != null)
			screen.method_25423(this, 427, 240);
	}
}
