// Stand-in for Minecraft 1.19.2's ButtonWidget (intermediary class_4185): a button that can be pressed.
package net.minecraft;

public class class_4185 extends class_339 {
	private final class_4241 field_22767;

	/**
	 * Position and size are ignored here, though the game's button keeps them.
	 */
	public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
		super(message);
		field_22767 = onPress;
	}

	public void method_25306() {
		field_22767.onPress(this);
	}

	@Override
	public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
		class_310.method_1551().field_1772.method_30883(matrices, class_2561.method_43470("[" + method_25369().getString() + "]"), 0, 0, -1);
	}

	public interface class_4241 {
		void onPress(class_4185 button);
	}
}
