// Stand-in for Minecraft's Goal: something a mob may do, holding the flags it needs while it runs.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	public abstract boolean func_75250_a();

	public boolean func_75253_b() {
		return this.func_75250_a();
	}

	public void func_75249_e() {
	}

	public void func_75251_c() {
	}

	public void func_75246_d() {
	}

	public void func_220684_a(EnumSet<Flag> flagSet) {
		this.flags.clear();
		this.flags.addAll(flagSet);
	}

	public EnumSet<Flag> getMutexFlags() {
		return this.flags;
	}

	public enum Flag {
		MOVE,
		LOOK,
		JUMP,
		TARGET
	}
}
