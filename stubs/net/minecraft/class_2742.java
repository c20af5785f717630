// Stand-in for Minecraft 1.19.2's BedPart (intermediary class_2742): the two halves of a bed.
package net.minecraft;

public enum class_2742 implements class_3542 {
	HEAD, FOOT;

	@Override
	public String method_15434() {
		return name().toLowerCase();
	}
}
