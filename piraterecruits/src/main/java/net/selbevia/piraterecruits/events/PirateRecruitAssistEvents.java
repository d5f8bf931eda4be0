/*
 * Makes a player's recruits join that player's fights and cleans up after deaths. On each attack
 * involving a player, every live OPEntity recorded as that player's recruit in the level is
 * pointed at the opponent and given ATTACK. When an entity dies, a recruited victim is dropped
 * from the saved data and, unless it is the captain, from its crew. Every recruit whose target was
 * the dead entity goes back to FOLLOW its owner.
 */
package net.selbevia.piraterecruits.events;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.PirateRecruitsMod;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

import xyz.pixelatedw.mineminenomi.api.caps.command.CommandReceiverCapability;
import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

@Mod.EventBusSubscriber(modid = PirateRecruitsMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PirateRecruitAssistEvents {

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // Only server levels hold saved recruit data, so events on any other level stop here.
        if (!(event.getEntity().m_9236_() instanceof ServerLevel world)) return;
        PirateRecruitSavedData data = PirateRecruitSavedData.get(world);

        Entity attacker = event.getSource().m_7639_();
        LivingEntity victim = event.getEntity();

        Player owner = null;
        LivingEntity target = null;

        // If the player attacks, the victim becomes the target; if a living entity attacks the
        // player, that attacker does. All other hits, and hits between a player and their own
        // recruit, are ignored.
        if (attacker instanceof Player playerAttacker) {
            owner = playerAttacker;
            target = victim;
        }
        else if (victim instanceof Player playerVictim) {
            if (attacker instanceof LivingEntity le) {
                owner = playerVictim;
                target = le;
            }
        }

        if (owner == null || target == null) return;
        if (data.isOwner(target.m_20148_(), owner.m_20148_())) return;
        if (!target.m_6084_()) return;

        // Each qualifying hit rescans every entity in the level and replaces each recruit's
        // previous target, so the most recent hit decides what the recruits fight.
        List<OPEntity> recruits = getRecruits(world, data, owner.m_20148_());
        for (OPEntity rec : recruits)
            assignTarget(rec, owner, target);
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity().m_9236_() instanceof ServerLevel world)) return;
        LivingEntity dead = event.getEntity();
        PirateRecruitSavedData data = PirateRecruitSavedData.get(world);

        // The mapping is dropped before the scan below, so a dead recruit no longer counts toward
        // its owner's total.
        if (data.isRecruited(dead.m_20148_())) {
            data.removeRecruit(dead.m_20148_());

            FactionsWorldData worldData = FactionsWorldData.get();
            if (worldData != null) {
                Crew crew = worldData.getCrewWithMember(dead.m_20148_());
                if (crew != null) {
                    Crew.Member captain = crew.getCaptain();
                    boolean isCaptain = captain != null && captain.getUUID().equals(dead.m_20148_());
                    // A captain stays in the crew; any other member that dies is removed. Nothing
                    // happens when FactionsWorldData.get returns null or the dead entity is in no
                    // crew.
                    if (!isCaptain)
                        worldData.removeCrewMember(world, crew, dead.m_20148_());
                }
            }
        }

        for (Entity e : world.m_8583_()) {
            if (!(e instanceof OPEntity rec)) continue;
            if (!rec.m_6084_()) continue;
            // Compared by reference, so only recruits aimed at this exact entity object are reset.
            if (rec.m_5448_() == dead) {
                UUID ownerId = data.getOwner(rec.m_20148_());
                // OPEntities that are not recruited, and recruits whose owner lookup in this level
                // gives null, keep their target.
                if (ownerId == null) continue;

                Player owner = world.m_46003_(ownerId);
                if (owner == null) continue;

                // The target is cleared, then FOLLOW is set with the owner as sender.
                rec.m_6710_(null);
                CommandReceiverCapability.get(rec).ifPresent(c -> c.setCurrentCommand(owner, NPCCommand.FOLLOW));
            }
        }
    }

    private static void assignTarget(OPEntity recruit, Player owner, LivingEntity target) {
        // All three setters are given null before the new target is set, so earlier values do not
        // carry over.
        recruit.m_6710_(null);
        recruit.m_6703_(null);
        recruit.m_21335_(null);

        // The command goes to FOLLOW before the target is set and then to ATTACK, so the last
        // recorded command is ATTACK with the owner as sender. A recruit without the capability
        // still gets the target.
        CommandReceiverCapability.get(recruit).ifPresent(c -> c.setCurrentCommand(owner, NPCCommand.FOLLOW));

        recruit.m_6710_(target);
        CommandReceiverCapability.get(recruit).ifPresent(c -> c.setCurrentCommand(owner, NPCCommand.ATTACK));
    }

    private static List<OPEntity> getRecruits(ServerLevel world, PirateRecruitSavedData data, UUID ownerUUID) {
        List<OPEntity> result = new ArrayList<>();
        // Walks every entity in the level and keeps only live OPEntity instances owned by
        // ownerUUID. The list is empty when none match.
        for (Entity entity : world.m_8583_()) {
            if ((entity instanceof OPEntity oe) && oe.m_6084_() && data.isOwner(oe.m_20148_(), ownerUUID))
                result.add(oe);
        }
        return result;
    }
}
