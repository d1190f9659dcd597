// Stand-in for Minecraft's WaterAvoidingRandomWalkingGoal. A mob idle here stands still, so this goal, which wanders
// when the mob has nothing else to do, never starts.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class WaterAvoidingRandomWalkingGoal extends Goal {
	public WaterAvoidingRandomWalkingGoal(CreatureEntity owner, double speed) {
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
}
