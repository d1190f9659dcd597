// Stand-in for Minecraft's LookRandomlyGoal. A mob idle here stands still, so this goal, which looks around
// when the mob has nothing else to do, never starts.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
	public LookRandomlyGoal(MobEntity owner) {
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
}
