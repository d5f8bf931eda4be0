package net.selbevia.piraterecruits.events;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

/**
 * Cancels a player's attack-target change when the target is that player's own recruit. Non-player
 * attackers and recruits owned by others are left alone.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PirateRecruitTargetProtection {

    @SubscribeEvent
    public static void onSetTarget(LivingSetAttackTargetEvent event) {

        LivingEntity attacker = event.getEntityLiving();
        LivingEntity target = event.getTarget();

        if (target == null)
            return;

        if (!(attacker.field_70170_p instanceof ServerWorld))
            return;

        PirateRecruitSavedData data =
                PirateRecruitSavedData.get((ServerWorld) attacker.field_70170_p);

        // if attacker is NOT a player, ignore
        if (!(attacker instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) attacker;

        // Ownership is checked against this player, so someone else's recruit can still be
        // targeted.
        if (data.isRecruited(target.func_110124_au())
                && data.isOwner(target.func_110124_au(), player.func_110124_au())) {

            event.setCanceled(true);
        }
    }
}
