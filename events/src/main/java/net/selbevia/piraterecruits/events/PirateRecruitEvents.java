/*
 * Handles a player's main-hand right-click on a living, command-receiving mob, either to recruit
 * it as a pirate crew member or to command a mob already recruited. The handler checks in order
 * the player's faction, crew captaincy, existing ownership recorded in PirateRecruitSavedData, a
 * filled sake cup, the target's faction and relative Doriki. A successful recruit consumes one
 * cup, records the owner, sets the mob to follow and joins it to the captain's crew. The mob also
 * gets a random name.
 */
package net.selbevia.piraterecruits.events;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModItems;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PirateRecruitEvents {

    /**
     * Pool of 100 names, ten per row, picked at random on each recruit; the same name can be given
     * to several recruits.
     */
    private static final String[] NAMES = {
            "Rook", "Drake", "Vane", "Kuro", "Blaze", "Rex", "Skull", "Fang", "Dagger", "Hawk",
            "Ash", "Crow", "Bolt", "Grim", "Knox", "Slate", "Iron", "Wolf", "Viper", "Ghost",
            "Razor", "Storm", "Jett", "Scar", "Brick", "Gale", "Riot", "Cinder", "Flint", "Mace",
            "Locke", "Brass", "Steel", "Fury", "Echo", "Trace", "Ruin", "Grave", "Frost", "Pyre",
            "Ridge", "Cobalt", "Onyx", "Sable", "Knuckle", "Breaker", "Howl", "Spike", "Torch", "Wraith",
            "Shank", "Crush", "Rumble", "Blight", "Bane", "Morrow", "Cross", "Talon", "Grudge", "Hollow",
            "Vandal", "Smoker", "Raptor", "Gravel", "Chain", "Hook", "Plunder", "Reef", "Anchor", "Keel",
            "Brine", "Cutlass", "Saber", "Grit", "Rift", "Flare", "Surge", "Thorn", "Drift", "Marrow",
            "Claw", "Pike", "Riggs", "Nail", "Fuse", "Crowbar", "Muzzle", "Stain", "Grasp", "Shiver",
            "Rend", "Cask", "Feral", "Scorch", "Prowl", "Snap", "Spine", "Harpoon", "Keen", "Rattle"
    };

    @SubscribeEvent
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteractSpecific event) {
        // The event fires once per hand, so only the main-hand call goes on; otherwise each click
        // would be handled twice.
        if (event.getHand() != Hand.MAIN_HAND) return;

        PlayerEntity player = event.getPlayer();
        if (player.field_70170_p.field_72995_K) return;

        if (!(event.getTarget() instanceof LivingEntity)) return;
        LivingEntity target = (LivingEntity) event.getTarget();

        if (!(target instanceof ICommandReceiver)) return;
        ICommandReceiver receiver = (ICommandReceiver) target;

        IEntityStats playerStats = EntityStatsCapability.get(player);
        IEntityStats targetStats = EntityStatsCapability.get(target);

        // Mobs or players without the stats capability are ignored without cancelling the event,
        // so normal interaction proceeds.
        if (playerStats == null || targetStats == null) return;

        // Pirate check
        if (!playerStats.isPirate()) {
            player.func_145747_a(new StringTextComponent("§cOnly pirates can recruit crew."), player.func_110124_au());
            event.setCanceled(true);
            return;
        }

        PirateRecruitSavedData data = PirateRecruitSavedData.get((ServerWorld) player.field_70170_p);
        ExtendedWorldData worldData = ExtendedWorldData.get();
        // With no world data the event is left uncancelled and nothing is recorded.
        if (worldData == null) return;

        Crew ownerCrew = worldData.getCrewWithCaptain(player.func_110124_au());
        if (ownerCrew == null) {
            player.func_145747_a(new StringTextComponent("§cYou must be the captain of a crew to recruit pirates."), player.func_110124_au());
            event.setCanceled(true);
            event.setCancellationResult(ActionResultType.FAIL);
            return;
        }

        // === EXISTING RECRUIT COMMANDS ===
        if (data.isRecruited(target.func_110124_au())) {
            if (!data.isOwner(target.func_110124_au(), player.func_110124_au())) {
                player.func_145747_a(new StringTextComponent("§cThis pirate already follows another captain."), player.func_110124_au());
                event.setCanceled(true);
                return;
            }

            if (!player.func_184614_ca().func_190926_b()) {
                player.func_145747_a(new StringTextComponent("§cUse an empty hand to command your pirate."), player.func_110124_au());
                event.setCanceled(true);
                return;
            }

            // Toggles only FOLLOW to IDLE; any other current command, IDLE included, becomes
            // FOLLOW with the player as target.
            NPCCommand current = receiver.getCurrentCommand();
            if (current == NPCCommand.FOLLOW) {
                receiver.setCurrentCommand(null, NPCCommand.IDLE);
                player.func_145747_a(new StringTextComponent("§eThe pirate is now idle."), player.func_110124_au());
            } else {
                receiver.setCurrentCommand(player, NPCCommand.FOLLOW);
                player.func_145747_a(new StringTextComponent("§aThe pirate is now following you."), player.func_110124_au());
            }

            event.setCanceled(true);
            event.setCancellationResult(ActionResultType.SUCCESS);
            return;
        }

        // === FULL CUP REQUIRED ===
        ItemStack held = player.func_184614_ca();
        // The cup is compared by item identity against the registered SAKE_CUP, so other items
        // fail even if they carry the right tag.
        if (held.func_190926_b() || held.func_77973_b() != ModItems.SAKE_CUP.get()) {
            player.func_145747_a(new StringTextComponent("§cYou need a full sake cup to recruit."), player.func_110124_au());
            event.setCanceled(true);
            return;
        }

        // === FULL CUP LOGIC ===
        CompoundNBT tag = held.func_77978_p();
        // A cup counts as full only when its tag holds a non-empty "leader" string; a missing tag,
        // missing key or empty value all read as empty.
        if (tag == null || !tag.func_74764_b("leader") || tag.func_74779_i("leader").isEmpty()) {
            player.func_145747_a(new StringTextComponent("§cThis sake cup is empty."), player.func_110124_au());
            event.setCanceled(true);
            return;
        }

        if (!targetStats.isPirate()) {
            player.func_145747_a(new StringTextComponent("§cWrong faction. This is not a pirate."), player.func_110124_au());
            event.setCanceled(true);
            return;
        }

        // The player needs strictly more Doriki: with 500 against 500 the recruit is refused,
        // while 501 against 500 passes.
        if (playerStats.getDoriki() <= targetStats.getDoriki()) {
            player.func_145747_a(new StringTextComponent("§cYour Doriki is too low to command this pirate."), player.func_110124_au());
            event.setCanceled(true);
            return;
        }

        // ✅ Consume cup
        held.func_190918_g(1);
        // Recording the player as owner here is what later routes clicks on this mob into the
        // command branch and rejects other captains.
        data.addRecruit(target.func_110124_au(), player.func_110124_au());
        receiver.setCurrentCommand(player, NPCCommand.FOLLOW);

        // ✅ Add to crew
        worldData.addCrewMember(ownerCrew, target, true);


        // nextInt(NAMES.length) returns 0 to 99, so any of the 100 entries can be drawn, e.g.
        // index 3 gives "Kuro".
        String name = NAMES[new Random().nextInt(NAMES.length)];
        // The chosen name is passed with a "recruit_name:" prefix and again as a plain text
        // component, so both uses carry the same name.
        target.func_184211_a("recruit_name:" + name);
        target.func_200203_b(new StringTextComponent(name));
        target.func_174805_g(true);

        // Keep the recruit from despawning
        if (target instanceof OPEntity) {
            ((OPEntity) target).func_110163_bv();
        }

        player.func_145747_a(new StringTextComponent("§aThe pirate swears loyalty and follows you."), player.func_110124_au());
        // Cancelling with SUCCESS stops the target's own interaction from also running on this
        // click.
        event.setCanceled(true);
        event.setCancellationResult(ActionResultType.SUCCESS);
    }
}
