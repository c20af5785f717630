// Stand-in for Minecraft 1.19.2's RegistryKey (intermediary class_5321): names a registry.
package net.minecraft;

public class class_5321<T> {
	private final class_2960 value;

	private class_5321(class_2960 value) {
		this.value = value;
	}

	public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
		return new class_5321<>(registry);
	}
}
