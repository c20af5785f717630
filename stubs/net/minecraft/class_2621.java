// Stand-in for Minecraft 1.19.2's LootableContainerBlockEntity (intermediary class_2621): a container that may hold a loot table id instead of its items.
package net.minecraft;

public abstract class class_2621 extends class_2624 {
	protected class_2960 field_12037;

	protected class_2621(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	protected boolean method_11283(class_2487 nbt) {
		if (!nbt.method_10545("LootTable"))
			return false;
		// No LootTableSeed here, unlike Minecraft.
		field_12037 = new class_2960(nbt.method_10558("LootTable"));
		return true;
	}

	protected boolean method_11286(class_2487 nbt) {
		if (field_12037 == null)
			return false;
		nbt.method_10582("LootTable", field_12037.toString());
		return true;
	}

	protected abstract class_2371<class_1799> method_11282();

	protected abstract void method_11281(class_2371<class_1799> list);
}
