// Stand-in for Minecraft 1.19.2's ServerWorld (intermediary class_3218): the world, with its scheduled block ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
	private record Tick(class_2338 pos, class_2248 block, long time) {
	}

	private final List<Tick> scheduled = new ArrayList<>();
	private final class_5819 random = class_5819.method_43047();
	private long time;

	@Override
	public void method_39279(class_2338 pos, class_2248 block, int delay) {
		scheduled.add(new Tick(pos, block, time + delay));
	}

	/**
	 * Runs the ticks that are due, each only if its block is still at its position.
	 */
	public void method_18765(BooleanSupplier shouldKeepTicking) {
		// Only scheduled ticks run, and shouldKeepTicking is ignored, unlike Minecraft's full
		// world tick.
		time++;
		List<Tick> due = scheduled.stream().filter(tick -> tick.time <= time).toList();
		scheduled.removeAll(due);
		for (Tick tick : due) {
			class_2680 state = method_8320(tick.pos);
			if (state.method_26204() == tick.block)
				tick.block.method_9588(state, this, tick.pos, random);
		}
	}
}
