// Stand-in for Minecraft 1.19.2's BlockState (intermediary class_2680): a block with a value for each of its properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2680 {
	private final class_2248 block;
	private final Map<class_2769<?>, Comparable<?>> entries;

	class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
		this.block = block;
		this.entries = entries;
	}

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_26164(class_6862<class_2248> tag) {
		return tag.values().contains(class_2378.field_11146.method_10221(block));
	}

	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		if (!entries.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property.method_11899() + " as it does not exist in " + this);
		return property.method_11898().stream().filter(entries.get(property)::equals).findFirst().get();
	}

	public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
		// A disallowed value gets this same message, while the game's message says it is not an
		// allowed value.
		if (!entries.containsKey(property) || !property.method_11898().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property.method_11899() + " to " + value + " on " + this);
		Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(entries);
		changed.put(property, value);
		return block.method_9595().state(changed);
	}

	Map<class_2769<?>, Comparable<?>> entries() {
		return entries;
	}

	@Override
	public String toString() {
		// Prints minecraft:furnace[facing=north] where the game prints
		// Block{minecraft:furnace}[facing=north].
		return class_2378.field_11146.method_10221(block) + (entries.isEmpty() ? "" : entries.entrySet().stream()
				.map(e -> e.getKey().method_11899() + "=" + ((class_3542) e.getValue()).method_15434()).collect(Collectors.joining(",", "[", "]")));
	}
}
