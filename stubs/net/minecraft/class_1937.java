// Stand-in for Minecraft 1.19.2's World (intermediary class_1937): stores block states and block entities by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 implements class_1936 {
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	private final class_1928 gameRules = new class_1928();

	@Override
	public class_2680 method_8320(class_2338 pos) {
		return states.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	@Override
	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	/**
	 * A new block drops the old block entity and makes its own; then the new state's block is told it was added.
	 */
	@Override
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		class_2680 old = method_8320(pos);
		states.put(pos, state);
		if (old.method_26204() != state.method_26204()) {
			blockEntities.remove(pos);
			if (state.method_26204() instanceof class_2343 provider)
				blockEntities.put(pos, provider.method_10123(pos, state));
		}
		// Unchanged states still reach the block and return true here; Minecraft returns false for
		// them.
		state.method_26204().method_9615(state, this, pos, old, false);
		return true;
	}

	@Override
	public boolean method_22352(class_2338 pos, boolean drop) {
		class_2680 state = method_8320(pos);
		if (state.method_26204() == class_2246.field_10124)
			return false;
		if (drop)
			class_2248.method_9610(state, this, pos, method_8321(pos));
		return method_8652(pos, class_2246.field_10124.method_9564(), class_2248.field_31036);
	}

	@Override
	public boolean method_8608() {
		return false;
	}

	@Override
	public class_5217 method_8401() {
		return () -> gameRules;
	}
}
