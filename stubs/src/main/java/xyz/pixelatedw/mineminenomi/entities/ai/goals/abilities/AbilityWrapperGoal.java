// Stand-in for Mine Mine no Mi's AbilityWrapperGoal: a goal that has a mob use one ability.
package xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public abstract class AbilityWrapperGoal extends Goal {
	public final AbilityCore<?> core;

	protected AbilityWrapperGoal(Mob mob, AbilityCore<?> core) {
		this.core = core;
	}
}
