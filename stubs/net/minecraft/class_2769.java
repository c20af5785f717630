// Stand-in for Minecraft 1.19.2's Property (intermediary class_2769): a named block state property and its values.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

public abstract class class_2769<T extends Comparable<T>> {
	private final String name;
	private final List<T> values;

	/**
	 * Equal only by identity, unlike Minecraft's name-and-type equality.
	 */
	protected class_2769(String name, Collection<T> values) {
		this.name = name;
		this.values = List.copyOf(values);
	}

	public String method_11899() {
		return name;
	}

	public Collection<T> method_11898() {
		return values;
	}

	public abstract String method_11901(T value);

	public Optional<T> method_11900(String name) {
		return values.stream().filter(value -> method_11901(value).equals(name)).findFirst();
	}
}
