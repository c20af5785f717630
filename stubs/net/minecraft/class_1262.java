// Stand-in for Minecraft 1.19.2's Inventories (intermediary class_1262): a container's items in NBT, by slot, as item ids under "Items".
package net.minecraft;

public class class_1262 {
	public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) {
		class_2487 items = new class_2487();
		for (int slot = 0; slot < stacks.size(); slot++)
			if (!stacks.get(slot).method_7960())
				items.method_10582(Integer.toString(slot), stacks.get(slot).toString());
		nbt.method_10566("Items", items);
		return nbt;
	}

	public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
		class_2487 items = nbt.method_10562("Items");
		for (String slot : items.method_10541())
			if (Integer.parseInt(slot) < stacks.size())
				stacks.set(Integer.parseInt(slot), new class_1799(class_2378.field_11142.method_10223(new class_2960(items.method_10558(slot)))));
	}
}
