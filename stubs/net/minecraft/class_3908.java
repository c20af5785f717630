// Stand-in for Minecraft 1.19.2's NamedScreenHandlerFactory (intermediary class_3908).
package net.minecraft;

public interface class_3908 {
	class_2561 method_5476();

	class_1703 method_17357(int syncId, class_1661 inventory, class_1657 player);
}
