// Stand-in for Minecraft 1.19.2's BlockEntityType (intermediary class_2591): makes the block entities of its blocks.
package net.minecraft;

import com.mojang.datafixers.types.Type;

import java.util.Set;

public class class_2591<T extends class_2586> {
	private final class_5559<? extends T> factory;

	/**
	 * Ignores the block set, unlike Minecraft.
	 */
	public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, Type<?> type) {
		this.factory = factory;
	}

	public T method_11032(class_2338 pos, class_2680 state) {
		return factory.create(pos, state);
	}

	public interface class_5559<T extends class_2586> {
		T create(class_2338 pos, class_2680 state);
	}
}
