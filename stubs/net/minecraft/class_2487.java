// Stand-in for Minecraft 1.19.2's NbtCompound (intermediary class_2487): named NBT values, written as SNBT text.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
	/**
	 * Keys keep insertion order here, while the game's compound stores them in a hash map with no
	 * set order.
	 */
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	public class_2520 method_10566(String key, class_2520 element) {
		return entries.put(key, element);
	}

	public void method_10582(String key, String value) {
		entries.put(key, class_2519.method_23256(value));
	}

	public String method_10558(String key) {
		return entries.get(key) instanceof class_2519 string ? string.field_11590 : "";
	}

	public class_2487 method_10562(String key) {
		return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	public boolean method_10545(String key) {
		return entries.containsKey(key);
	}

	public Set<String> method_10541() {
		return entries.keySet();
	}

	public boolean method_33133() {
		return entries.isEmpty();
	}

	@Override
	public String method_10714() {
		return entries.entrySet().stream().map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : class_2519.method_23256(e.getKey()).method_10714()) + ":" + e.getValue().method_10714())
				.collect(Collectors.joining(",", "{", "}"));
	}

	@Override
	public String toString() {
		return method_10714();
	}
}
