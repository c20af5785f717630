// Stand-in for Minecraft 1.19.2's StateManager (intermediary class_2689): a block's properties and its states, each made once.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2689 {
	/**
	 * Keeps the order given; Minecraft sorts properties by name.
	 */
	private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();
	private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();
	private final class_2248 block;
	private final class_2680 defaultState;

	class_2689(class_2248 block, class_2769<?>... properties) {
		this.block = block;
		Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>();
		for (class_2769<?> property : properties) {
			this.properties.put(property.method_11899(), property);
			entries.put(property, property.method_11898().iterator().next());
		}
		defaultState = state(entries);
	}

	public class_2769<?> method_11663(String name) {
		return properties.get(name);
	}

	/** The one state with these values, so that states compare by identity as in the game. */
	class_2680 state(Map<class_2769<?>, Comparable<?>> entries) {
		return states.computeIfAbsent(entries, values -> new class_2680(block, values));
	}

	class_2680 method_11664() {
		return defaultState;
	}
}
