// Stand-in for Minecraft 1.19.2's BlockHitResult (intermediary class_3965): where a block was clicked.
package net.minecraft;

public class class_3965 {
	final class_2338 pos;

	public class_3965(class_2338 pos) {
		this.pos = pos;
	}
}
