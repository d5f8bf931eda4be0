package net.selbevia.piraterecruits.events;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

/**
 * Prevents a player's recruited pirates from being damaged by:
 *   - their player owner
 *   - their pirate crew members (also recruited by the same player)
 *
 * Checked on both LivingAttackEvent and LivingHurtEvent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PirateRecruitDamageProtection {

    /**
     * Returns true if damage from 'source' entity should be cancelled because
     * they both share the same recruiting player.
     */
    private static boolean shouldCancel(LivingEntity target, Entity sourceEntity, Entity directEntity) {
        // Ownership is only stored in the server's saved data, so nothing is cancelled on the
        // client.
        if (!(target.m_9236_() instanceof ServerLevel world)) return false;

        // For projectiles, resolve the shooter
        Entity resolvedSource = sourceEntity;
        // When no attacker entity is given but the direct hit came from a projectile, the
        // projectile's shooter counts as the attacker.
        if (resolvedSource == null && directEntity instanceof Projectile projectile) {
            resolvedSource = projectile.m_19749_();
        }
        if (resolvedSource == null) return false;

        PirateRecruitSavedData data = PirateRecruitSavedData.get(world);
        // Only recruits are protected; every other entity takes damage as usual.
        if (!data.isRecruited(target.m_20148_())) return false;

        UUID targetOwner = data.getOwner(target.m_20148_());
        if (targetOwner == null) return false;

        // Case 1: attacker IS the player who recruited the target
        if (resolvedSource instanceof Player) {
            // Only the owner is blocked; any other player can still hurt the recruit.
            return targetOwner.equals(resolvedSource.m_20148_());
        }

        // Case 2: attacker is a recruited pirate with the same player owner (crew members)
        if (resolvedSource instanceof OPEntity) {
            // Wild pirates and pirates owned by another player can still hurt the target.
            if (!data.isRecruited(resolvedSource.m_20148_())) return false;
            UUID attackerOwner = data.getOwner(resolvedSource.m_20148_());
            return targetOwner.equals(attackerOwner);
        }

        return false;
    }

    /**
     * The same check runs again on LivingHurtEvent, so a hit that gets past this stage is still
     * cancelled there.
     */
    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (shouldCancel(event.getEntity(),
                event.getSource().m_7639_(),
                event.getSource().m_7640_())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (shouldCancel(event.getEntity(),
                event.getSource().m_7639_(),
                event.getSource().m_7640_())) {
            event.setCanceled(true);
        }
    }
}
