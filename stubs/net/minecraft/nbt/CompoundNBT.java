// Stand-in for Minecraft's CompoundNBT: named values of a saved entity.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
	private final Map<String, Short> shorts = new HashMap<>();

	public void func_74777_a(String key, short value) {
		this.shorts.put(key, value);
	}

	public short func_74765_d(String key) {
		return this.shorts.getOrDefault(key, (short) 0);
	}
}
