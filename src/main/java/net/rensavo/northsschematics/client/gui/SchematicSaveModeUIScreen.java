/*
 * Client screen for SchematicSaveModeUIMenu with the name widget, three size widgets and three
 * buttons. Position and player come from the menu; method_25426 builds every widget against
 * field_2776 and field_2800 and records it in the menu's static guistate map. Each button sends
 * its index and the position on its own channel, and screenInit registers the matching server
 * receiver for each of those channels.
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
import net.rensavo.northsschematics.network.SchematicSaveModeUIButtonMessage;
import net.rensavo.northsschematics.world.inventory.SchematicSaveModeUIMenu;

import org.lwjgl.glfw.GLFW;

public class SchematicSaveModeUIScreen extends class_465<SchematicSaveModeUIMenu> {
	/**
	 * Shared through the menu class rather than held per screen; reopening overwrites "text:name",
	 * "text:sizeX", "text:sizeY", "text:sizeZ" and the three button keys with the new widgets.
	 */
	private final static HashMap<String, Object> guistate = SchematicSaveModeUIMenu.guistate;
	private final class_1937 world;
	/**
	 * Besides the button index, this position is the only data the button messages carry.
	 */
	private final int x, y, z;
	private final class_1657 entity;
	class_342 name;
	class_342 sizeX;
	class_342 sizeY;
	class_342 sizeZ;
	class_4185 button_mode;
	class_4185 button_find;
	class_4185 button_save;

	public SchematicSaveModeUIScreen(SchematicSaveModeUIMenu container, class_1661 inventory, class_2561 text) {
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
	 * After method_25420, super and method_2380, the four widgets are drawn here in the order
	 * name, sizeX, sizeY, sizeZ; they are added with method_25429, not method_37063.
	 */
	@Override
	public void method_25394(class_4587 ms, int mouseX, int mouseY, float partialTicks) {
		this.method_25420(ms);
		super.method_25394(ms, mouseX, mouseY, partialTicks);
		this.method_2380(ms, mouseX, mouseY);
		name.method_25394(ms, mouseX, mouseY, partialTicks);
		sizeX.method_25394(ms, mouseX, mouseY, partialTicks);
		sizeY.method_25394(ms, mouseX, mouseY, partialTicks);
		sizeZ.method_25394(ms, mouseX, mouseY, partialTicks);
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
		// Escape closes through the player so the server menu closes as well.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.field_22787.field_1724.method_7346();
			return true;
		}
		// The widgets are checked in the fixed order name, sizeX, sizeY, sizeZ and the key goes to
		// the first whose method_25370 returns true; its result is returned as is, so super sees
		// the key only when none of the four does.
		if(name.method_25370())
			return name.method_25404(key, scanCode, modifiers);
		if(sizeX.method_25370())
			return sizeX.method_25404(key, scanCode, modifiers);
		if(sizeY.method_25370())
			return sizeY.method_25404(key, scanCode, modifiers);
		if(sizeZ.method_25370())
			return sizeZ.method_25404(key, scanCode, modifiers);
		return super.method_25404(key, scanCode, modifiers);
	}

	@Override
	public void method_37432() {
		super.method_37432();
		this.name.method_1865();
		this.sizeX.method_1865();
		this.sizeY.method_1865();
		this.sizeZ.method_1865();
	}
	
	@Override
	protected void method_2388(class_4587 poseStack,int mouseX, int mouseY) {
		// Label y values are 36 apart like the widgets and each sits 9 above its widget: -2 over
		// +7, 34 over +43, 70 over +79, 106 over +115; none adds field_2776 or field_2800.
		this.field_22793.method_30883(poseStack, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.label_norths_schematics"), 6, -29, -16711681);
		this.field_22793.method_30883(poseStack, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.label_save"), 6, -20, -3355648);
		this.field_22793.method_30883(poseStack, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.label_file_name"), 6, -2, -1);
		this.field_22793.method_30883(poseStack, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.label_size_x"), 6, 34, -1);
		this.field_22793.method_30883(poseStack, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.label_size_y"), 6, 70, -1);
		this.field_22793.method_30883(poseStack, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.label_size_z"), 6, 106, -1);
		// At y 169 this text lies below the button row, which spans +142 to +162.
		this.field_22793.method_30883(poseStack, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.label_saves_from_the_bottom_north_we"), -12, 169, -10027213);
	}
	
	@Override
	public void method_25419() {
		super.method_25419();
		// Sets back to false the flag that method_25426 sets with method_1462(true); changing one
		// call means changing the other.
		class_310.method_1551().field_1774.method_1462(false);
	}

	@Override
	public void method_25426() {
		super.method_25426();
		this.field_22787.field_1774.method_1462(true);
		// The method_1887 value follows method_1882: the initializer passes the translated key's
		// string, and after each method_1867 or method_1883 call it is passed again only while
		// method_1882 is empty, else null. So name holding "house" gets null, and clearing it
		// restores the string.
		name = new class_342(this.field_22793, this.field_2776 + 6, this.field_2800 + 7, 162, 20, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.name")) {
			{
				method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.name").getString());
			}
			@Override
			public void method_1867(String text) {
				super.method_1867(text);
				if(method_1882().isEmpty())
					method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.name").getString());
				else
					method_1887(null);
			}
			public void method_1883(int pos) {
				super.method_1883(pos);
				if(method_1882().isEmpty())
					method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.name").getString());
				else
					method_1887(null);
			}
		};
		name.method_1880(32767);
		guistate.put("text:name", name);
		this.method_25429(name);
		// sizeX, sizeY and sizeZ repeat name's logic with their own translation keys, each 36
		// lower: y +43, +79, +115, leaving 16 between consecutive 20-high widgets for the labels.
		sizeX = new class_342(this.field_22793, this.field_2776 + 6, this.field_2800 + 43, 162, 20, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeX")) {
			{
				method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeX").getString());
			}
			@Override
			public void method_1867(String text) {
				super.method_1867(text);
				if(method_1882().isEmpty())
					method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeX").getString());
				else
					method_1887(null);
			}
			public void method_1883(int pos) {
				super.method_1883(pos);
				if(method_1882().isEmpty())
					method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeX").getString());
				else
					method_1887(null);
			}
		};
		sizeX.method_1880(32767);
		guistate.put("text:sizeX", sizeX);
		this.method_25429(sizeX);
		sizeY = new class_342(this.field_22793, this.field_2776 + 6, this.field_2800 + 79, 162, 20, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeY")) {
			{
				method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeY").getString());
			}
			@Override
			public void method_1867(String text) {
				super.method_1867(text);
				if(method_1882().isEmpty())
					method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeY").getString());
				else
					method_1887(null);
			}
			public void method_1883(int pos) {
				super.method_1883(pos);
				if(method_1882().isEmpty())
					method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeY").getString());
				else
					method_1887(null);
			}
		};
		sizeY.method_1880(32767);
		guistate.put("text:sizeY", sizeY);
		this.method_25429(sizeY);
		sizeZ = new class_342(this.field_22793, this.field_2776 + 6, this.field_2800 + 115, 162, 20, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeZ")) {
			{
				method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeZ").getString());
			}
			@Override
			public void method_1867(String text) {
				super.method_1867(text);
				if(method_1882().isEmpty())
					method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeZ").getString());
				else
					method_1887(null);
			}
			public void method_1883(int pos) {
				super.method_1883(pos);
				if(method_1882().isEmpty())
					method_1887(class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.sizeZ").getString());
				else
					method_1887(null);
			}
		};
		sizeZ.method_1880(32767);
		guistate.put("text:sizeZ", sizeZ);
		this.method_25429(sizeZ);
		// The three 54-wide buttons at +6, +60 and +114 meet edge to edge, filling x +6 to +168 at
		// y +142.
		button_mode = new class_4185(this.field_2776 + 6, this.field_2800 + 142, 54, 20, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.button_mode"), e -> {
			// Index 0 goes on channel schematicsavemodeui_button_0; indices 1 and 2 below follow
			// the same pattern, each matching one receiver in screenInit.
			ClientPlayNetworking.send(new class_2960("norths_schematics:schematicsavemodeui_button_0"), new SchematicSaveModeUIButtonMessage(0, x, y, z));
		});
		guistate.put("button:button_mode", button_mode);
		this.method_37063(button_mode);
		button_find = new class_4185(this.field_2776 + 60, this.field_2800 + 142, 54, 20, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.button_find"), e -> {
			ClientPlayNetworking.send(new class_2960("norths_schematics:schematicsavemodeui_button_1"), new SchematicSaveModeUIButtonMessage(1, x, y, z));
		});
		guistate.put("button:button_find", button_find);
		this.method_37063(button_find);
		button_save = new class_4185(this.field_2776 + 114, this.field_2800 + 142, 54, 20, class_2561.method_43471("gui.norths_schematics.schematic_save_mode_ui.button_save"), e -> {
			// The message holds only the index and x, y, z; the text of name and the size widgets
			// is not part of it, and those widgets stay reachable through guistate.
			ClientPlayNetworking.send(new class_2960("norths_schematics:schematicsavemodeui_button_2"), new SchematicSaveModeUIButtonMessage(2, x, y, z));
		});
		guistate.put("button:button_save", button_save);
		this.method_37063(button_save);
	}
	
	public static void screenInit(){
		// All three channels go to SchematicSaveModeUIButtonMessage::apply, so the presses differ
		// only by the index 0, 1 or 2 inside each message.
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("norths_schematics", "schematicsavemodeui_button_0"), SchematicSaveModeUIButtonMessage::apply);
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("norths_schematics", "schematicsavemodeui_button_1"), SchematicSaveModeUIButtonMessage::apply);
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("norths_schematics", "schematicsavemodeui_button_2"), SchematicSaveModeUIButtonMessage::apply);
	}
}
