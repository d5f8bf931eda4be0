// Stand-in for Mine Mine no Mi's AbilityCapability: an entity's ability data, if it has it.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class AbilityCapability {
	public static final Capability<AbilityData> INSTANCE = new Capability<>();

	public static LazyOptional<AbilityData> get(Entity entity) {
		return entity.getCapability(INSTANCE);
	}
}
