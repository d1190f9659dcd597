// Stand-in for Minecraft's InputMappings: the keys held down in each window, set by the start's
// keys command.
package net.minecraft.client.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InputMappings {
	private static final Map<Long, Set<Integer>> KEYS_DOWN = new HashMap<>();

	public static boolean func_216506_a(long handle, int key) {
		return KEYS_DOWN.getOrDefault(handle, new HashSet<>()).contains(key);
	}

	public static void setKeysDown(long handle, Set<Integer> keys) {
		KEYS_DOWN.put(handle, new HashSet<>(keys));
	}
}
