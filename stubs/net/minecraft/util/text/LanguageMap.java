// Stand-in for Minecraft's LanguageMap: the en_us entries of every namespace loaded so far, read
// from assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.util.text;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LanguageMap {
	private static final LanguageMap INSTANCE = new LanguageMap();
	private final Map<String, String> entries = new HashMap<>();

	public static LanguageMap getInstance() {
		return INSTANCE;
	}

	public void load(String namespace) {
		try (InputStream in = LanguageMap.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
			if (in != null) {
				Map<String, String> read = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
				this.entries.putAll(read);
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException("Cannot read the language file of " + namespace, e);
		}
	}

	public String translate(String key) {
		return this.entries.getOrDefault(key, key);
	}
}
