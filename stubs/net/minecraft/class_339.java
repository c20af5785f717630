// Stand-in for Minecraft 1.19.2's ClickableWidget (intermediary class_339).
package net.minecraft;

public abstract class class_339 implements class_364, class_4068 {
	private final class_2561 message;
	protected boolean field_22756;

	protected class_339(class_2561 message) {
		this.message = message;
	}

	public class_2561 method_25369() {
		return message;
	}

	public boolean method_25370() {
		return field_22756;
	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		// Always draws, while the game's render skips hidden widgets and tracks hover.
		method_25359(matrices, mouseX, mouseY, delta);
	}

	public abstract void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta);
}
