// Stand-in for Minecraft 1.19.2's MutableText (intermediary class_5250): a literal, or a key looked up in the language.
package net.minecraft;

public class class_5250 implements class_2561 {
	public final String key;
	private final String literal;

	class_5250(String key, String literal) {
		this.key = key;
		this.literal = literal;
	}

	@Override
	public String getString() {
		return key == null ? literal : class_2477.method_10517().method_4679(key);
	}
}
