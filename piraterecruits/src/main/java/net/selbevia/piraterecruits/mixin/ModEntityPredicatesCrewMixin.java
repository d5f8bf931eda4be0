package net.selbevia.piraterecruits.mixin;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

/**
 * remap = false because the target class belongs to the other mod, not to the game's mapped code.
 */
@Mixin(value = ModEntityPredicates.class, remap = false)
public abstract class ModEntityPredicatesCrewMixin {

    /**
     * Inject into getEnemyFactions to add a crew check.
     * If the entity calling getEnemyFactions and the target are both
     * pirates from the same crew, deny targeting.
     */
    @Inject(
        method = "getEnemyFactions(Lnet/minecraft/world/entity/LivingEntity;)Ljava/util/function/Predicate;",
        at = @At("RETURN"),
        cancellable = true,
        remap = false
    )
    private static void pirateRecruits$addCrewEnemyCheck(LivingEntity entity, CallbackInfoReturnable<Predicate<Entity>> cir) {
        if (entity == null) return;

        // The returned predicate is wrapped, and the original still decides whenever the crew
        // rules do not.
        Predicate<Entity> original = cir.getReturnValue();
        // A null predicate is left as it is, with no crew check added.
        if (original == null) return;

        cir.setReturnValue(targetEntity -> {
            // Non-living targets fall through to the original predicate.
            if (!(targetEntity instanceof LivingEntity target)) return original.test(targetEntity);

            // Get the factions world data
            FactionsWorldData worldData = FactionsWorldData.get();
            // worldData is fetched on every test call, not once per predicate.
            if (worldData == null) return original.test(targetEntity);

            // Check if both entities are pirates
            IEntityStats entityStats = EntityStatsCapability.get(entity).orElse(null);
            IEntityStats targetStats = EntityStatsCapability.get(target).orElse(null);
            // Crew rules apply only when both sides have stats and both are pirates.
            if (entityStats == null || targetStats == null || !entityStats.isPirate() || !targetStats.isPirate()) return original.test(targetEntity);

            // Crews are compared by name, so two Crew objects with equal names count as one crew.
            // If neither side has a crew, the original decides. One side crewless or different
            // crews always returns true, even where the original would refuse.
            Crew entityCrew = worldData.getCrewWithMember(entity.m_20148_());
            Crew targetCrew = worldData.getCrewWithMember(target.m_20148_());

            // If both have crews and they're the same crew, deny targeting
            if (entityCrew != null && targetCrew != null && entityCrew.getName().equals(targetCrew.getName())) return false;

            // If either has a crew (and they are not the same), allow targeting
            if (entityCrew != null || targetCrew != null) return true;

            // Otherwise use the original predicate
            return original.test(targetEntity);
        });
    }
}
