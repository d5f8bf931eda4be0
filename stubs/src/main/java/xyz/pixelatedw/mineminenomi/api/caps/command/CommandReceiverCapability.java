// Stand-in for Mine Mine no Mi's CommandReceiverCapability: an entity's command receiver, if it has one.
package xyz.pixelatedw.mineminenomi.api.caps.command;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class CommandReceiverCapability {
	public static final ResourceLocation ID = new ResourceLocation("mineminenomi", "command_receiver");
	public static final Capability<ICommandReceiver> INSTANCE = new Capability<>();

	public static LazyOptional<ICommandReceiver> get(Entity entity) {
		return entity.getCapability(INSTANCE);
	}
}
