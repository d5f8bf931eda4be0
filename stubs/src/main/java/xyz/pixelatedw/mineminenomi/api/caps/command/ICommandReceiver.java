// Stand-in for Mine Mine no Mi's ICommandReceiver: an NPC that takes commands.
package xyz.pixelatedw.mineminenomi.api.caps.command;

import net.minecraft.world.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;

public interface ICommandReceiver {
	boolean canReceiveCommandFrom(LivingEntity commandSender);

	void setCurrentCommand(LivingEntity commandSender, NPCCommand command);
}
