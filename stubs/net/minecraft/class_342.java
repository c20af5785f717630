// Stand-in for Minecraft 1.19.2's TextFieldWidget (intermediary class_342): text, cursor, suggestion, focus and keys.
package net.minecraft;

public class class_342 extends class_339 {
	private final class_327 field_2105;
	private String field_2092 = "";
	private int field_2108 = 32;
	private int field_2102;
	private String field_2106;
	private int field_2107;

	/**
	 * Position and size are ignored here, though the game's text field keeps them.
	 */
	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
		super(text);
		field_2105 = textRenderer;
	}

	public void method_1852(String text) {
		field_2092 = text.length() > field_2108 ? text.substring(0, field_2108) : text;
		method_1883(field_2092.length());
	}

	public String method_1882() {
		return field_2092;
	}

	/**
	 * Inserts at the cursor, as much as the length limit leaves room for, and moves the cursor past it.
	 */
	public void method_1867(String text) {
		String inserted = text.substring(0, Math.min(text.length(), Math.max(0, field_2108 - field_2092.length())));
		field_2092 = new StringBuilder(field_2092).insert(field_2102, inserted).toString();
		method_1883(field_2102 + inserted.length());
	}

	public void method_1883(int cursor) {
		field_2102 = Math.max(0, Math.min(cursor, field_2092.length()));
	}

	public void method_1887(String suggestion) {
		field_2106 = suggestion;
	}

	public void method_1880(int maxLength) {
		field_2108 = maxLength;
		if (field_2092.length() > maxLength)
			method_1852(field_2092);
	}

	public void method_1865() {
		field_2107++;
	}

	public void method_1876(boolean focused) {
		field_22756 = focused;
	}

	/**
	 * Any character is written here and true is returned, unlike the game, which skips characters
	 * not allowed in chat text and returns false for them.
	 */
	@Override
	public boolean method_25400(char chr, int modifiers) {
		if (!method_25370())
			return false;
		method_1867(Character.toString(chr));
		return true;
	}

	/**
	 * Backspace (259) erases the character before the cursor; left (263) and right (262) move the cursor.
	 */
	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (!method_25370())
			return false;
		if (keyCode == 259 && field_2102 > 0) {
			field_2092 = field_2092.substring(0, field_2102 - 1) + field_2092.substring(field_2102);
			method_1883(field_2102 - 1);
		} else if (keyCode == 263 || keyCode == 262) {
			method_1883(field_2102 + (keyCode == 262 ? 1 : -1));
		}
		return keyCode == 259 || keyCode == 263 || keyCode == 262;
	}

	@Override
	public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
		field_2105.method_30883(matrices, class_2561.method_43470("|" + field_2092 + (field_2106 == null ? "" : "(" + field_2106 + ")") + "|"), 0, 0, -1);
	}
}
