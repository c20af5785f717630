// Stand-in for Minecraft 1.19.2's ItemGroup (intermediary class_1761): a creative tab, its icon and the items that name it.
package net.minecraft;

import java.util.Arrays;

public abstract class class_1761 {
	public static class_1761[] field_7921 = new class_1761[0];
	private final String field_7935;

	public class_1761(int index, String id) {
		field_7935 = id;
		field_7921 = Arrays.copyOf(field_7921, index + 1);
		field_7921[index] = this;
	}

	public abstract class_1799 method_7750();

	public class_1799 method_7747() {
		return method_7750();
	}

	public class_2561 method_7737() {
		return class_2561.method_43471("itemGroup." + field_7935);
	}

	public void method_7738(class_2371<class_1799> stacks) {
		for (class_1792 item : class_2378.field_11142)
			if (item.method_7859() == this)
				stacks.add(new class_1799(item));
	}
}
