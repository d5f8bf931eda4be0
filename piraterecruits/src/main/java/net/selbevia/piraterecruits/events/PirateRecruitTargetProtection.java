/*
 * Cancels a target change when the attacker is a player and the new target is a recruit owned by
 * that player, according to the server level's saved recruit data.
 */
package net.selbevia.piraterecruits.events;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PirateRecruitTargetProtection {

    @SubscribeEvent
    public static void onSetTarget(LivingChangeTargetEvent event) {

        LivingEntity attacker = event.getEntity();
        LivingEntity target = event.getNewTarget();

        // Clearing a target needs no protection.
        if (target == null)
            return;

        // Saved recruit data is only read from a server level.
        if (!(attacker.m_9236_() instanceof ServerLevel world))
            return;

        PirateRecruitSavedData data = PirateRecruitSavedData.get(world);

        // if attacker is NOT a player, ignore
        if (!(attacker instanceof Player player))
            return;

        // Targets that are unrecruited or owned by another player stay targetable.
        if (data.isRecruited(target.m_20148_())
                && data.isOwner(target.m_20148_(), player.m_20148_())) {

            event.setCanceled(true);
        }
    }
}
