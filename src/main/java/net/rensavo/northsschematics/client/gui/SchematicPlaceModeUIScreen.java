/*
 * Client screen for SchematicPlaceModeUIMenu with the name widget and two buttons. The constructor
 * copies the position and player from the menu, and method_25426 builds the widgets at offsets
 * from field_2776 and field_2800 and records each in the static guistate map owned by the menu
 * class. A press sends a SchematicPlaceModeUIButtonMessage with the button's index and the
 * position on a channel of its own, and screenInit registers the server-side receivers for exactly
 * those channel ids.
 */
package net.rensavo.northsschematics.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.rensavo.northsschematics.network.SchematicPlaceModeUIButtonMessage;
import net.rensavo.northsschematics.world.inventory.SchematicPlaceModeUIMenu;

import org.lwjgl.glfw.GLFW;

public class SchematicPlaceModeUIScreen extends class_465<SchematicPlaceModeUIMenu> {
	/**
	 * Static and taken from the menu class, so all instances of this screen share one map; each
	 * method_25426 call overwrites the same keys with the newest widgets.
	 */
	private final static HashMap<String, Object> guistate = SchematicPlaceModeUIMenu.guistate;
	private final class_1937 world;
	/**
	 * Copied from the menu and sent unchanged with every button message.
	 */
	private final int x, y, z;
	private final class_1657 entity;
	class_342 name;
	class_4185 button_mode;
	class_4185 button_place;

	public SchematicPlaceModeUIScreen(SchematicPlaceModeUIMenu container, class_1661 inventory, class_2561 text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_2792 = 176;
		this.field_2779 = 166;
	}

	/**
	 * Drawing order is method_25420, super, method_2380, then name itself; method_25426 adds name
	 * with method_25429 rather than method_37063, the call used for the buttons.
	 */
	@Override
	public void method_25394(class_4587 ms, int mouseX, int mouseY, float partialTicks) {
		this.method_25420(ms);
		super.method_25394(ms, mouseX, mouseY, partialTicks);
		this.method_2380(ms, mouseX, mouseY);
		name.method_25394(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void method_2389(class_4587 ms,float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}
	
	//escape key closes the screen
	@Override
	public boolean method_25404(int key, int scanCode, int modifiers) {
		// Escape closes the container through the player, so the server side closes the menu too.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.field_22787.field_1724.method_7346();
			return true;
		}
		// With escape already handled, a key goes to name alone while its method_25370 returns
		// true, and that result is returned without calling super.
		if(name.method_25370())
			return name.method_25404(key, scanCode, modifiers);
		return super.method_25404(key, scanCode, modifiers);
	}

	@Override
	public void method_37432() {
		super.method_37432();
		this.name.method_1865();
	}
	
	@Override
	protected void method_2388(class_4587 poseStack,int mouseX, int mouseY) {
		// These coordinates carry no field_2776 or field_2800 offset, unlike the widgets; the
		// label_file_name text at y -2 sits 9 above name at +7.
		this.field_22793.method_30883(poseStack, class_2561.method_43471("gui.norths_schematics.schematic_place_mode_ui.label_norths_schematics"), 6, -29, -16711681);
		this.field_22793.method_30883(poseStack, class_2561.method_43471("gui.norths_schematics.schematic_place_mode_ui.label_save"), 6, -20, -3355648);
		this.field_22793.method_30883(poseStack, class_2561.method_43471("gui.norths_schematics.schematic_place_mode_ui.label_file_name"), 6, -2, -1);
		this.field_22793.method_30883(poseStack, class_2561.method_43471("gui.norths_schematics.schematic_place_mode_ui.label_saves_from_the_bottom_north_we"), -14, 169, -10027213);
	}
	
	@Override
	public void method_25419() {
		super.method_25419();
		// Undoes the method_1462(true) made in method_25426 on the same object, so the two calls
		// must be kept as a pair.
		class_310.method_1551().field_1774.method_1462(false);
	}

	@Override
	public void method_25426() {
		super.method_25426();
		this.field_22787.field_1774.method_1462(true);
		// The anonymous subclass keeps method_1887 in step with method_1882: the initializer
		// passes the translated key's string, and both overrides recheck after super. Typing "a"
		// makes method_1882 return "a", so method_1887 gets null; deleting back to "" passes the
		// translated string again.
		name = new class_342(this.field_22793, this.field_2776 + 6, this.field_2800 + 7, 162, 20, class_2561.method_43471("gui.norths_schematics.schematic_place_mode_ui.name")) {
			{
				method_1887(class_2561.method_43471("gui.norths_schematics.schematic_place_mode_ui.name").getString());
			}
			@Override
			public void method_1867(String text) {
				super.method_1867(text);
				if(method_1882().isEmpty())
					method_1887(class_2561.method_43471("gui.norths_schematics.schematic_place_mode_ui.name").getString());
				else
					method_1887(null);
			}
			public void method_1883(int pos) {
				super.method_1883(pos);
				if(method_1882().isEmpty())
					method_1887(class_2561.method_43471("gui.norths_schematics.schematic_place_mode_ui.name").getString());
				else
					method_1887(null);
			}
		};
		name.method_1880(32767);
		guistate.put("text:name", name);
		this.method_25429(name);
		// Both buttons take 54 at x +6 and +114, so button_place ends at +168 like name; the 54
		// slot at +60 stays empty here.
		button_mode = new class_4185(this.field_2776 + 6, this.field_2800 + 142, 54, 20, class_2561.method_43471("gui.norths_schematics.schematic_place_mode_ui.button_mode"), e -> {
			// The string id parses to namespace norths_schematics and path
			// schematicplacemodeui_button_0, the same pair screenInit passes separately when
			// registering.
			ClientPlayNetworking.send(new class_2960("norths_schematics:schematicplacemodeui_button_0"), new SchematicPlaceModeUIButtonMessage(0, x, y, z));
		});
		guistate.put("button:button_mode", button_mode);
		this.method_37063(button_mode);
		button_place = new class_4185(this.field_2776 + 114, this.field_2800 + 142, 54, 20, class_2561.method_43471("gui.norths_schematics.schematic_place_mode_ui.button_place"), e -> {
			ClientPlayNetworking.send(new class_2960("norths_schematics:schematicplacemodeui_button_1"), new SchematicPlaceModeUIButtonMessage(1, x, y, z));
		});
		guistate.put("button:button_place", button_place);
		this.method_37063(button_place);
	}
	
	public static void screenInit(){
		// Both channels reach the same handler, so only the message contents, which include the
		// index 0 or 1, can tell the two presses apart.
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("norths_schematics", "schematicplacemodeui_button_0"), SchematicPlaceModeUIButtonMessage::apply);
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("norths_schematics", "schematicplacemodeui_button_1"), SchematicPlaceModeUIButtonMessage::apply);
	}
}
