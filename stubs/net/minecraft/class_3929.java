// Stand-in for Minecraft 1.19.2's HandledScreens (intermediary class_3929): binds each menu type to the screen that shows it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
	private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

	public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
		// Registering a type twice quietly replaces its screen here, while the game throws on a
		// duplicate registration.
		PROVIDERS.put(type, provider);
	}

	@SuppressWarnings("unchecked")
	static <T extends class_1703> void open(T handler, class_310 client, class_2561 title) {
		class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(handler.method_17358());
		client.field_1724.field_7512 = handler;
		client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
	}

	public interface class_3930<T extends class_1703, U extends class_437> {
		U create(T handler, class_1661 inventory, class_2561 title);
	}
}
