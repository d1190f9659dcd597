// Stand-in for Minecraft's LookAtGoal. A mob idle here stands still, so this goal, which looks at what is near
// when the mob has nothing else to do, never starts.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal {
	public LookAtGoal(MobEntity owner, Class<? extends LivingEntity> watchTarget, float maxDistance) {
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
}
