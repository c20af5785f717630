// Stand-in for Minecraft 1.19.2's Screen (intermediary class_437): its children, the focused one, keys, typed characters and drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789;
	public int field_22790;
	private final List<class_364> field_22786 = new ArrayList<>();
	private final List<class_4068> drawables = new ArrayList<>();
	private class_364 focused;

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	public class_2561 method_25440() {
		return field_22785;
	}

	public final void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		field_22786.clear();
		drawables.clear();
		focused = null;
		method_25426();
	}

	protected void method_25426() {
	}

	public List<class_364> method_25396() {
		return field_22786;
	}

	protected <T extends class_364> T method_25429(T child) {
		field_22786.add(child);
		return child;
	}

	protected <T extends class_364 & class_4068> T method_37063(T child) {
		drawables.add(child);
		return method_25429(child);
	}

	public void method_25395(class_364 focused) {
		this.focused = focused;
	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		for (class_4068 drawable : drawables)
			drawable.method_25394(matrices, mouseX, mouseY, delta);
	}

	/**
	 * Draws nothing here, unlike the game, which darkens or fills the background.
	 */
	public void method_25420(class_4587 matrices) {
	}

	/**
	 * Escape (256) closes the screen; other keys go to the focused child.
	 */
	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// Escape always closes the screen here, and Tab (258) moves no focus, while the game
		// checks shouldCloseOnEsc and uses Tab to move focus.
		if (keyCode == 256) {
			method_25419();
			return true;
		}
		return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean method_25400(char chr, int modifiers) {
		return focused != null && focused.method_25400(chr, modifiers);
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public void method_25432() {
	}
}
