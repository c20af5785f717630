// Stand-in for Minecraft 1.19.2's MatrixStack (intermediary class_4587), handed through drawing calls.
package net.minecraft;

public class class_4587 {
}
