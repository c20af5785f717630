// Stand-in for Minecraft 1.19.2's WorldAccess (intermediary class_1936): what procedures may do to a world.
package net.minecraft;

public interface class_1936 {
	class_2680 method_8320(class_2338 pos);

	class_2586 method_8321(class_2338 pos);

	boolean method_8652(class_2338 pos, class_2680 state, int flags);

	boolean method_22352(class_2338 pos, boolean drop);

	boolean method_8608();

	class_5217 method_8401();

	void method_39279(class_2338 pos, class_2248 block, int delay);
}
