/*
 * Server-side handler for a player handing their main-hand item to one of their own recruits. Food
 * heals a wounded recruit and is consumed. Armor goes into the armor's own slot and the listed
 * weapon types go into the main hand, with the replaced stack given back to the player. Any other
 * item does nothing. After gear is equipped, the recruit is switched to FOLLOW the player.
 */
package net.selbevia.piraterecruits.events;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

import xyz.pixelatedw.mineminenomi.api.caps.command.CommandReceiverCapability;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSpearItem;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;

public class PirateGearEquipEvents {

    public static void handleEquip(Player player, LivingEntity target) {
        // The ServerLevel cast below depends on this early return having passed.
        if (player.m_9236_().m_5776_()) return;

        ItemStack held = player.m_21205_();
        if (held.m_41619_()) return;

        ServerLevel world = (ServerLevel) player.m_9236_();
        PirateRecruitSavedData data = PirateRecruitSavedData.get(world);
        // Ownership is checked before the Mob test, so a target not recorded as this player's
        // recruit is never touched.
        if (!data.isOwner(target.m_20148_(), player.m_20148_())) return;
        if (!(target instanceof Mob mob)) return;

        var cap = CommandReceiverCapability.get(mob).orElse(null);
        // Targets without CommandReceiverCapability are skipped, even for food.
        if (cap == null) return;

        if (held.m_41614_()) {
            FoodProperties food = held.m_41720_().m_41473_();
            if (food == null) return;

            // If m_21223_ is not below m_21233_, no food is consumed. The branch still returns
            // below, so food is never equipped.
            if (target.m_21223_() < target.m_21233_()) {
                // The heal is the product of the two FoodProperties values, clamped to 1 to 5. For
                // example, 4 and 0.3 give 1.2; 8 and 0.8 give 6.4, capped at 5; 1 and 0.1 give
                // 0.1, raised to 1.
                float heal = food.m_38744_() * food.m_38745_();
                if (heal < 1.0F) heal = 1.0F;
                heal = Math.min(heal, 5.0F);
                target.m_5634_(heal);

                world.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                        SoundEvents.f_11912_, SoundSource.PLAYERS, 0.8F, 1.0F);

                world.m_8767_(
                        new ItemParticleOption(ParticleTypes.f_123752_, held),
                        target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.8F, target.m_20189_(),
                        12, 0.2D, 0.2D, 0.2D, 0.05D
                );

                // One item is taken only after the heal, sound and particles.
                held.m_41774_(1);
            }

            return;
        }

        // A one-item copy is equipped, leaving the held stack unchanged until an equip is
        // confirmed.
        ItemStack give = held.m_41777_();
        give.m_41764_(1);

        ItemStack previous = ItemStack.f_41583_;
        boolean equipped = false;

        if (held.m_41720_() instanceof ArmorItem armor) {
            EquipmentSlot slot = armor.m_40402_();
            ItemStack current = target.m_6844_(slot);

            // An occupied slot whose stack passes m_41793_ blocks the swap entirely, and nothing
            // is consumed.
            if (!current.m_41619_() && current.m_41793_()) return;

            previous = current;
            target.m_8061_(slot, give);
            equipped = true;

        } else if (held.m_41720_() instanceof SwordItem
                || held.m_41720_() instanceof ModSwordItem
                || held.m_41720_() instanceof AbilitySwordItem
                || held.m_41720_() instanceof ModSpearItem
                || held.m_41720_() instanceof ModGunItem) {
            // Any of these five weapon classes replaces the main-hand item. Other items leave
            // equipped false and return below.
            previous = target.m_21205_();
            target.m_21008_(InteractionHand.MAIN_HAND, give);
            equipped = true;
        }

        if (!equipped) return;

        held.m_41774_(1);

        if (!previous.m_41619_()) {
            // The replaced stack goes first to m_36356_ and, when that returns false, to m_36176_.
            if (!player.m_36356_(previous)) player.m_36176_(previous, false);
        }

        // FOLLOW is set only on the gear path, with the player as sender; the food branch never
        // changes the command.
        CommandReceiverCapability.get(mob).ifPresent(c -> c.setCurrentCommand(player, NPCCommand.FOLLOW));
    }
}
