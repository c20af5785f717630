// Stand-in for Minecraft 1.19.2's Language (intermediary class_2477): translations from assets/<namespace>/lang/en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2477 {
	private static final class_2477 field_11486 = new class_2477();
	private final Map<String, String> translations = new HashMap<>();

	public static class_2477 method_10517() {
		return field_11486;
	}

	public String method_4679(String key) {
		return translations.getOrDefault(key, key);
	}

	public void load(String namespace) {
		// Only en_us is read, from the classpath, whereas the game loads the chosen language
		// through resource packs.
		try (InputStream in = class_2477.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
			if (in != null)
				new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class).entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
