// The stand-in game: does what Fabric Loader and the game would. It reads fabric.mod.json, runs the mod's main, client and
// terrablender entrypoints, opens one world whose run directory is the working directory, lets one player join, then
// takes typed commands, one a line, and prints what each did.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2477;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.minecraft.class_5250;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.class_1268;
import net.minecraft.server.MinecraftServer;
import terrablender.api.TerraBlenderApi;

public class Main {
	/** The entrypoints run, as "kind: class", in the order they ran. */
	public static final List<String> ENTRYPOINTS = new ArrayList<>();
	public final class_310 client;
	public final class_3218 world;
	public final class_3222 player;
	private final PrintStream out;

	/**
	 * Starts the game: the mod's entrypoints run once in a process, as Fabric Loader runs them; each game then opens its
	 * own world and lets its player join.
	 */
	public Main(File runDirectory, String playerName, PrintStream out) throws Exception {
		this.out = out;
		// Bootstrap: the vanilla blocks are registered before any mod's.
		class_2246.field_10124.method_9564();
		if (ENTRYPOINTS.isEmpty())
			loadMods();
		world = new class_3218();
		FabricLoader.gameDir = runDirectory.toPath();
		client = new class_310(new class_327(out));
		MinecraftServer server = new MinecraftServer();
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(playerName.getBytes(StandardCharsets.UTF_8)), playerName);
		player = new class_3222(server, world, profile);
		class_3244 connection = new class_3244(server, player);
		client.field_1724 = new class_746(world, profile, new class_634(connection));
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, connection, server);
		out.println(playerName + " joined the game");
	}

	private static void loadMods() throws Exception {
		// Only the first fabric.mod.json on the classpath is read, so only one mod loads, unlike
		// Fabric Loader, which loads every mod it finds.
		JsonObject mod = new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8), JsonObject.class);
		class_2477.method_10517().load(mod.get("id").getAsString());
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// The "terrablender" entrypoints are run by this loop, whereas in the game TerraBlender's
		// own initializer looks them up and runs them.
		for (String kind : List.of("main", "client", "terrablender")) {
			if (!entrypoints.has(kind))
				continue;
			// Each entry is read as a class name with a public no-argument constructor, though
			// Fabric Loader also accepts objects that name a language adapter, and "Class::member"
			// references.
			for (var name : entrypoints.getAsJsonArray(kind)) {
				Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
				if (entrypoint instanceof ModInitializer init && kind.equals("main"))
					init.onInitialize();
				else if (entrypoint instanceof ClientModInitializer init && kind.equals("client"))
					init.onInitializeClient();
				else if (entrypoint instanceof TerraBlenderApi init && kind.equals("terrablender"))
					init.onTerraBlenderInitialized();
				ENTRYPOINTS.add(kind + ": " + name.getAsString());
			}
		}
	}

	/**
	 * Runs one command and prints what it did; the open screen's changes are printed after it.
	 */
	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+", 2);
		String[] args = words.length > 1 ? words[1].split("\\s+") : new String[0];
		class_437 before = client.field_1755;
		switch (words[0]) {
			case "setblock" -> {
				class_2487 nbt = new class_2487();
				nbt.method_10582("Name", args[3]);
				class_2487 properties = new class_2487();
				for (int i = 4; i < args.length; i++)
					properties.method_10582(args[i].split("=")[0], args[i].split("=")[1]);
				nbt.method_10566("Properties", properties);
				world.method_8652(pos(args), class_2512.method_10681(nbt), class_2248.field_31036);
				out.println("set " + pos(args) + " to " + world.method_8320(pos(args)));
			}
			case "block" -> out.println(pos(args) + ": " + world.method_8320(pos(args)));
			case "use" -> {
				class_2680 state = world.method_8320(pos(args));
				state.method_26204().method_9534(state, world, pos(args), player, class_1268.field_5808, new class_3965(pos(args)));
				out.println("used " + state);
			}
			case "type" -> {
				class_342 field = (class_342) widget(args[0]);
				for (class_364 child : client.field_1755.method_25396())
					if (child instanceof class_342 other)
						other.method_1876(other == field);
				client.field_1755.method_25395(field);
				String text = words[1].substring(args[0].length()).trim();
				for (char chr : text.toCharArray())
					client.field_1755.method_25400(chr, 0);
				out.println(args[0] + " is now \"" + field.method_1882() + "\"");
			}
			case "click" -> {
				out.println("clicked " + args[0]);
				((class_4185) widget(args[0])).method_25306();
			}
			case "key" -> out.println("key " + args[0] + (client.field_1755 != null && client.field_1755.method_25404(Integer.parseInt(args[0]), 0, 0) ? " taken" : " ignored"));
			case "screen" -> {
				if (client.field_1755 == null)
					out.println("no screen is open");
				else {
					out.println("screen " + client.field_1755.method_25440().getString() + ":");
					client.field_1755.method_25394(new class_4587(), 0, 0, 0);
				}
			}
			case "tick" -> {
				for (int i = 0; i < Integer.parseInt(args[0]); i++) {
					world.method_18765(() -> true);
					if (client.field_1755 instanceof class_465<?> screen)
						screen.method_37432();
				}
				out.println("ticked " + args[0]);
			}
			case "gamemode" -> {
				player.field_13974.method_30118(args[0].equals("creative") ? class_1934.field_9220 : class_1934.field_9215);
				out.println("game mode is " + args[0]);
			}
			case "gamerule" -> {
				class_1928.class_4313<?> key = class_1928.field_9197.keySet().stream().filter(k -> k.method_20771().equals(args[0])).findFirst().orElseThrow();
				world.method_8401().method_146().method_20746((class_1928.class_4313) key).method_20777(args[1]);
				out.println("gamerule " + args[0] + " is now " + world.method_8401().method_146().method_20746((class_1928.class_4313) key).method_20779());
			}
			case "tabs" -> {
				for (class_1761 tab : class_1761.field_7921) {
					class_2371<class_1799> stacks = class_2371.method_10211();
					tab.method_7738(stacks);
					out.println(tab.method_7737().getString() + " (icon " + tab.method_7747() + "): " + stacks);
				}
			}
			default -> out.println("unknown command: " + words[0]);
		}
		if (client.field_1755 != before)
			out.println(client.field_1755 == null ? "screen closed" : "screen opened: " + client.field_1755.method_25440().getString());
	}

	private static class_2338 pos(String[] args) {
		return new class_2338(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
	}

	/**
	 * The open screen's widget whose message key ends with the given name, such as "sizeX" or "button_save".
	 */
	private class_339 widget(String name) {
		for (class_364 child : client.field_1755.method_25396())
			if (child instanceof class_339 widget && widget.method_25369() instanceof class_5250 text && text.key != null && text.key.endsWith("." + name))
				return widget;
		throw new IllegalArgumentException("no widget " + name + " on the open screen");
	}

	/**
	 * Unlike the game's Main, which parses options such as --username and --gameDir and opens the
	 * client window, this one takes only a player name and reads commands from standard input.
	 */
	public static void main(String[] args) throws Exception {
		Main game = new Main(new File("").getAbsoluteFile(), args.length > 0 ? args[0] : "Player", System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			try {
				game.run(line);
			} catch (Exception e) {
				System.out.println("failed: " + e);
			}
		}
	}
}
