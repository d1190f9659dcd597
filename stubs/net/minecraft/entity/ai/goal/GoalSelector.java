// Stand-in for Minecraft's GoalSelector: each tick stops the goals that may not go on, starts those
// that may, a goal taking the flags of a running goal of lower priority (a higher number), and
// ticks the running ones.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
	private static class PrioritizedGoal {
		final int priority;
		final Goal goal;
		boolean running;

		PrioritizedGoal(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		void stop() {
			if (this.running) {
				this.running = false;
				this.goal.func_75251_c();
			}
		}
	}

	private final List<PrioritizedGoal> goals = new ArrayList<>();
	private final Map<Goal.Flag, PrioritizedGoal> flagGoals = new EnumMap<>(Goal.Flag.class);

	public void func_75776_a(int priority, Goal goal) {
		this.goals.add(new PrioritizedGoal(priority, goal));
	}

	public void tick() {
		for (PrioritizedGoal entry : this.goals) {
			if (entry.running && !entry.goal.func_75253_b()) {
				entry.stop();
			}
		}
		this.flagGoals.values().removeIf(entry -> !entry.running);
		for (PrioritizedGoal entry : this.goals) {
			if (!entry.running && this.flagsFreeFor(entry) && entry.goal.func_75250_a()) {
				for (Goal.Flag flag : entry.goal.getMutexFlags()) {
					PrioritizedGoal previous = this.flagGoals.put(flag, entry);
					if (previous != null) {
						previous.stop();
					}
				}
				entry.running = true;
				entry.goal.func_75249_e();
			}
		}
		for (PrioritizedGoal entry : this.goals) {
			if (entry.running) {
				entry.goal.func_75246_d();
			}
		}
	}

	private boolean flagsFreeFor(PrioritizedGoal entry) {
		for (Goal.Flag flag : entry.goal.getMutexFlags()) {
			PrioritizedGoal holder = this.flagGoals.get(flag);
			if (holder != null && holder.priority <= entry.priority) {
				return false;
			}
		}
		return true;
	}
}
