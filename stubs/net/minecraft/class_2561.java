// Stand-in for Minecraft 1.19.2's Text (intermediary class_2561).
package net.minecraft;

public interface class_2561 {
	static class_5250 method_43470(String string) {
		return new class_5250(null, string);
	}

	static class_5250 method_43471(String key) {
		return new class_5250(key, null);
	}

	String getString();
}
