// Stand-in for Minecraft 1.19.2's Blocks (intermediary class_2246): the vanilla blocks the stand-in knows, registered by id.
package net.minecraft;

/**
 * Only a few blocks, all with the same settings, whereas the game lists every block with its own
 * settings.
 */
public class class_2246 {
	public static final class_2248 field_10124 = register("air");
	public static final class_2248 field_10566 = register("dirt");
	public static final class_2248 field_10445 = register("cobblestone");

	static {
		register("stone");
		register("torch");
		register("poppy");
		register("oak_log", class_2754.method_11850("axis", class_2350.class_2351.class));
		register("furnace", facing());
		register("red_bed", facing(), class_2754.method_11850("part", class_2742.class));
		register("shulker_box", class_2753.method_11845("facing", class_2350.values()));
	}

	private static class_2753 facing() {
		return class_2753.method_11845("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
	}

	private static class_2248 register(String id, class_2769<?>... properties) {
		return class_2378.method_10230(class_2378.field_11146, new class_2960(id), new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914), properties));
	}
}
