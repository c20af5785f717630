// Stand-in for Minecraft 1.19.2's TextRenderer (intermediary class_327): the renderer is not rebuilt, so drawing prints the text.
package net.minecraft;

import java.io.PrintStream;

public class class_327 {
	private final PrintStream out;

	public class_327(PrintStream out) {
		this.out = out;
	}

	public int method_30883(class_4587 matrices, class_2561 text, float x, float y, int color) {
		out.println("  " + text.getString());
		// Returns 0, not the end x as in Minecraft.
		return 0;
	}
}
