// Stand-in for Mine Mine no Mi's EntityStatsCapability: an entity's stats, if it has them.
package xyz.pixelatedw.mineminenomi.data.entity.stats;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class EntityStatsCapability {
	public static final Capability<IEntityStats> INSTANCE = new Capability<>();

	public static LazyOptional<IEntityStats> get(Entity entity) {
		return entity.getCapability(INSTANCE);
	}
}
