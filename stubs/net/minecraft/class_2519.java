// Stand-in for Minecraft 1.19.2's NbtString (intermediary class_2519).
package net.minecraft;

public class class_2519 implements class_2520 {
	final String field_11590;

	private class_2519(String value) {
		field_11590 = value;
	}

	public static class_2519 method_23256(String value) {
		return new class_2519(value);
	}

	@Override
	public String method_10714() {
		// Always uses double quotes, unlike the game, which chooses the quote.
		return "\"" + field_11590.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
