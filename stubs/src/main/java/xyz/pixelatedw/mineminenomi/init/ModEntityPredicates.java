// Stand-in for Mine Mine no Mi's ModEntityPredicates: which entities an entity's faction counts as enemies.
package xyz.pixelatedw.mineminenomi.init;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModLoader;

import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;

public class ModEntityPredicates {
	/** A living target of another faction is an enemy; the value is returned through the mixins that target this method. */
	public static Predicate<Entity> getEnemyFactions(LivingEntity entity) {
		String faction = faction(entity);
		Predicate<Entity> enemies = target -> target instanceof LivingEntity living && !Objects.equals(faction(living), faction);
		return ModLoader.onReturn("getEnemyFactions(Lnet/minecraft/world/entity/LivingEntity;)Ljava/util/function/Predicate;", enemies, entity);
	}

	private static String faction(LivingEntity entity) {
		return EntityStatsCapability.get(entity).map(IEntityStats::getFaction).orElse(null);
	}
}
