// Stand-in for Minecraft 1.19.2's GameRules (intermediary class_1928): a world's rule values, made from the registered rule types.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Each world's rules take a fresh value from every type registered before that world was made.
 * Keys here drop their category and compare by identity, so registering one name twice keeps both,
 * whereas Minecraft compares keys by name and refuses a repeat.
 */
public class class_1928 {
	public static final Map<class_4313<?>, class_4314<?>> field_9197 = new LinkedHashMap<>();
	private final Map<class_4313<?>, class_4315<?>> field_9196 = new LinkedHashMap<>();

	public class_1928() {
		field_9197.forEach((key, type) -> field_9196.put(key, type.method_20773()));
	}

	public static <T extends class_4315<T>> class_4313<T> method_8359(String name, class_5198 category, class_4314<T> type) {
		class_4313<T> key = new class_4313<>(name, category);
		field_9197.put(key, type);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
		return (T) field_9196.get(key);
	}

	public boolean method_8355(class_4313<class_4310> key) {
		return method_20746(key).method_20753();
	}

	public int method_8356(class_4313<class_4312> key) {
		return method_20746(key).method_20763();
	}

	public enum class_5198 {
		field_24094
	}

	public static final class class_4313<T extends class_4315<T>> {
		private final String name;

		public class_4313(String name, class_5198 category) {
			this.name = name;
		}

		public String method_20771() {
			return name;
		}
	}

	public static class class_4314<T extends class_4315<T>> {
		private final Supplier<T> factory;

		public class_4314(Supplier<T> factory) {
			this.factory = factory;
		}

		public T method_20773() {
			return factory.get();
		}
	}

	public abstract static class class_4315<T extends class_4315<T>> {
		public abstract void method_20777(String value);

		public abstract String method_20779();
	}

	public static class class_4310 extends class_4315<class_4310> {
		private boolean value;

		public class_4310(boolean value) {
			this.value = value;
		}

		public boolean method_20753() {
			return value;
		}

		@Override
		public void method_20777(String value) {
			this.value = Boolean.parseBoolean(value);
		}

		@Override
		public String method_20779() {
			return Boolean.toString(value);
		}
	}

	public static class class_4312 extends class_4315<class_4312> {
		private int value;

		public class_4312(int value) {
			this.value = value;
		}

		public int method_20763() {
			return value;
		}

		@Override
		public void method_20777(String value) {
			this.value = Integer.parseInt(value);
		}

		@Override
		public String method_20779() {
			return Integer.toString(value);
		}
	}
}
