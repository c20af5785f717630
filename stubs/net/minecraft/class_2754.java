// Stand-in for Minecraft 1.19.2's EnumProperty (intermediary class_2754).
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
	protected class_2754(String name, Collection<T> values) {
		super(name, values);
	}

	public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
		return new class_2754<>(name, Arrays.asList(type.getEnumConstants()));
	}

	@Override
	public String method_11901(T value) {
		return value.method_15434();
	}
}
