// Stand-in for Minecraft 1.19.2's StateManager (intermediary class_2689): a block's properties and its default state.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2689 {
	private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();
	private final class_2680 defaultState;

	class_2689(class_2248 block, class_2769<?>... properties) {
		Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>();
		for (class_2769<?> property : properties) {
			this.properties.put(property.method_11899(), property);
			entries.put(property, property.method_11898().iterator().next());
		}
		defaultState = new class_2680(block, entries);
	}

	public class_2769<?> method_11663(String name) {
		return properties.get(name);
	}

	class_2680 method_11664() {
		return defaultState;
	}
}
