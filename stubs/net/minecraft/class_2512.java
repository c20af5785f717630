// Stand-in for Minecraft 1.19.2's NbtHelper (intermediary class_2512): block states to and from {Name, Properties} compounds.
package net.minecraft;

public class class_2512 {
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static class_2487 method_10686(class_2680 state) {
		class_2487 nbt = new class_2487();
		nbt.method_10582("Name", class_2378.field_11146.method_10221(state.method_26204()).toString());
		if (!state.entries().isEmpty()) {
			class_2487 properties = new class_2487();
			state.entries().forEach((property, value) -> properties.method_10582(property.method_11899(), ((class_2769) property).method_11901(value)));
			nbt.method_10566("Properties", properties);
		}
		return nbt;
	}

	public static class_2680 method_10681(class_2487 nbt) {
		class_2248 block = class_2378.field_11146.method_10223(new class_2960(nbt.method_10558("Name")));
		class_2680 state = block.method_9564();
		class_2487 properties = nbt.method_10562("Properties");
		for (String name : properties.method_10541())
			if (block.method_9595().method_11663(name) != null)
				state = with(state, block.method_9595().method_11663(name), properties.method_10558(name));
		return state;
	}

	private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) {
		// A value the property does not know leaves the state unchanged without a word, where the
		// game also logs a warning.
		return property.method_11900(value).map(parsed -> state.method_11657(property, parsed)).orElse(state);
	}
}
