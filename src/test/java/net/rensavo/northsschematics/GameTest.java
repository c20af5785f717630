package net.rensavo.northsschematics;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.class_2338;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in game as its main class does, in a fresh run directory, with a player named Steve, and drives
 * it with the game's commands.
 */
abstract class GameTest {
	@TempDir
	File runDirectory;
	Main game;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		// A new game in a fresh temporary directory for each test, so config files never carry
		// over between tests.
		game = new Main(runDirectory, "Steve", new PrintStream(output, true));
	}

	/** Runs the commands and returns what they printed. */
	String run(String... commands) throws Exception {
		// Cleared first, so each call returns only the output of its own commands.
		output.reset();
		for (String command : commands)
			game.run(command);
		return output.toString();
	}

	String block(int x, int y, int z) {
		return game.world.method_8320(new class_2338(x, y, z)).toString();
	}

	File file(String path) {
		// Mirrors the game directory plus config/norths_schematics used by the procedures.
		return new File(runDirectory, "config/norths_schematics/" + path);
	}

	JsonObject json(String path) throws Exception {
		return new Gson().fromJson(Files.readString(file(path).toPath()), JsonObject.class);
	}

	/**
	 * A save mode block at 0 64 0 and, in the region one block past it, an oak log along X at 1 65 1 and a furnace
	 * facing east at 2 65 1.
	 */
	void buildHouse() throws Exception {
		run("setblock 0 64 0 norths_schematics:save_mode", "setblock 1 65 1 minecraft:oak_log axis=x", "setblock 2 65 1 minecraft:furnace facing=east");
	}

	/** Saves the 2x1x1 region of the save mode block at 0 64 0 under the name. */
	String save(String name) throws Exception {
		// The region starts one block past 0 64 0, so size 2x1x1 covers x 1 to 2 at y 65, z 1,
		// which is both house blocks.
		return run("use 0 64 0", "type name " + name, "type sizeX 2", "type sizeY 1", "type sizeZ 1", "click button_save");
	}

	/** Turns the save mode block at 0 64 0 into a place mode block and presses Place with the name. */
	String place(String name) throws Exception {
		// Relies on the save screen from save() still being open when Mode is clicked.
		return run("click button_mode", "use 0 64 0", "type name " + name, "click button_place");
	}
}
