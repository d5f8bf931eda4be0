// Stand-in for Minecraft's GoalSelector: keeps a mob's goals with their priorities.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
	public final List<WrappedGoal> goals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		this.goals.add(new WrappedGoal(priority, goal));
	}

	public record WrappedGoal(int priority, Goal goal) {
	}
}
