// Stand-in for Minecraft 1.19.2's TagKey (intermediary class_6862): a block tag, read from data/<namespace>/tags/blocks/<path>.json on the classpath.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 comp_327) {
	public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
		return new class_6862<>(registry, id);
	}

	Set<class_2960> values() {
		Set<class_2960> values = new HashSet<>();
		try (InputStream in = class_6862.class.getResourceAsStream("/data/" + comp_327.method_12836() + "/tags/blocks/" + comp_327.method_12832() + ".json")) {
			// Entries are read as plain ids here, whereas the game's tag loader also expands "#"
			// references to other tags.
			if (in != null)
				new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("values").forEach(v -> values.add(new class_2960(v.getAsString())));
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		return values;
	}
}
