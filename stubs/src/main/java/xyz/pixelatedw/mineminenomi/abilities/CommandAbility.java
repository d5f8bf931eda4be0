// Stand-in for Mine Mine no Mi's CommandAbility: gives a mob the goal that carries out its receiver's commands.
package xyz.pixelatedw.mineminenomi.abilities;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

import xyz.pixelatedw.mineminenomi.api.caps.command.ICommandReceiver;

public class CommandAbility {
	public static void addCommandGoals(Mob mob, ICommandReceiver receiver) {
		mob.f_21345_.m_25352_(1, new CommandGoal(receiver));
	}

	public static class CommandGoal extends Goal {
		public final ICommandReceiver receiver;

		public CommandGoal(ICommandReceiver receiver) {
			this.receiver = receiver;
		}
	}
}
