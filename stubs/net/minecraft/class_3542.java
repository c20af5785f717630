// Stand-in for Minecraft 1.19.2's StringIdentifiable (intermediary class_3542): the name a value has in block states.
package net.minecraft;

public interface class_3542 {
	String method_15434();
}
