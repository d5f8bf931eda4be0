// Stand-in for Mine Mine no Mi's DevilFruitCapability: an entity's devil fruit data, if it has it.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class DevilFruitCapability {
	public static final Capability<DevilFruit> INSTANCE = new Capability<>();

	public static LazyOptional<DevilFruit> get(Entity entity) {
		return entity.getCapability(INSTANCE);
	}
}
