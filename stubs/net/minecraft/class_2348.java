// Stand-in for Minecraft 1.19.2's DefaultedRegistry (intermediary class_2348): unknown ids give the default entry.
package net.minecraft;

/**
 * Unknown entries get a null id here; Minecraft gives them the default id.
 */
public class class_2348<T> extends class_2378<T> {
	private final class_2960 defaultId;

	public class_2348(class_2960 defaultId) {
		this.defaultId = defaultId;
	}

	@Override
	public T method_10223(class_2960 id) {
		T entry = super.method_10223(id);
		return entry != null ? entry : super.method_10223(defaultId);
	}
}
