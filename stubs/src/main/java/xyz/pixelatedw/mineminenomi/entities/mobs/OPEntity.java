// Stand-in for Mine Mine no Mi's OPEntity: the mod's NPCs (pirates, revolutionaries, bandits, ...).
package xyz.pixelatedw.mineminenomi.entities.mobs;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class OPEntity extends Mob {
	public static final EntityType<OPEntity> TYPE = ForgeRegistries.ENTITY_TYPES.register("mineminenomi:npc", new EntityType<>(OPEntity::new));

	public OPEntity(EntityType<? extends OPEntity> type, Level level) {
		super(type, level);
	}
}
