// Stand-in for Minecraft 1.19.2's Block (intermediary class_2248).
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
	public static final int field_31036 = 3;
	private final class_2689 stateManager;

	public class_2248(class_4970.class_2251 settings) {
		this(settings, new class_2769<?>[0]);
	}

	class_2248(class_4970.class_2251 settings, class_2769<?>... properties) {
		super(settings);
		stateManager = new class_2689(this, properties);
	}

	public class_2680 method_9564() {
		return stateManager.method_11664();
	}

	public class_2689 method_9595() {
		return stateManager;
	}

	@Override
	public class_1792 method_8389() {
		// Unlike Minecraft, there is no fallback to air for blocks without an item.
		return class_1792.field_8003.get(this);
	}

	/**
	 * Drops the block's loot at the position; the stand-in has no loot tables or item entities, so nothing drops.
	 */
	public static void method_9610(class_2680 state, class_1936 world, class_2338 pos, class_2586 blockEntity) {
	}
}
