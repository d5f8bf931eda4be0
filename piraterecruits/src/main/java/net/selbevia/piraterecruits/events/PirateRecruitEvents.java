/*
 * Handles a main-hand right-click on a living, non-player entity that has entity stats, so a
 * player can recruit it, feed it or command it. Sake cups, devil fruits, magnetic-tagged items and
 * clicks on the player's own recruit consume the click, and the rest of the work happens after the
 * level has been cast to ServerLevel. A recruit's owner can feed it one supported devil fruit,
 * feed magnetic items into its offhand if it has Jiki Jiki no Mi, or use an empty hand to switch
 * it between idle and following. An unrecruited target needs a filled sake cup, a matching
 * faction, lower Doriki than the player and a free slot in PirateRecruitSavedData; the target then
 * gets an owner, joins the crew when the player is a pirate, and gets a random name.
 */
package net.selbevia.piraterecruits.events;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.PirateRecruitsMod;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;
import net.selbevia.piraterecruits.util.FruitAbilityInjector;

import xyz.pixelatedw.mineminenomi.api.caps.command.CommandReceiverCapability;
import xyz.pixelatedw.mineminenomi.api.caps.command.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModFruits;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.init.ModTags;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncAbilityDataPacket;

@Mod.EventBusSubscriber(modid = PirateRecruitsMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PirateRecruitEvents {

	/**
	 * Each recruitment picks one entry uniformly at random and writes it both as the
	 * "recruit_name:<name>" tag and as the custom name. Each pick is independent, so two recruits
	 * can share a name.
	 */
	private static final String[] NAMES = {
			"Rook", "Drake", "Vane", "Kuro", "Blaze", "Rex",
			"Skull", "Fang", "Dagger", "Hawk", "Ash", "Crow",
			"Bolt", "Grim", "Knox", "Slate", "Iron", "Wolf",
			"Viper", "Ghost", "Razor", "Storm", "Jett", "Scar",
			"Brick", "Gale", "Riot", "Cinder", "Flint", "Mace",
			"Locke", "Brass", "Steel", "Fury", "Echo", "Trace",
			"Ruin", "Grave", "Frost", "Pyre", "Ridge", "Cobalt",
			"Onyx", "Sable", "Knuckle", "Breaker", "Howl", "Spike",
			"Torch", "Wraith", "Shank", "Crush", "Rumble", "Blight",
			"Bane", "Morrow", "Cross", "Talon", "Grudge", "Hollow",
			"Vandal", "Smoker", "Raptor", "Gravel", "Chain", "Hook",
			"Plunder", "Reef", "Anchor", "Keel", "Brine", "Cutlass",
			"Saber", "Grit", "Rift", "Flare", "Surge", "Thorn",
			"Drift", "Marrow", "Claw", "Pike", "Riggs", "Nail",
			"Fuse", "Crowbar", "Muzzle", "Stain", "Grasp", "Shiver",
			"Rend", "Cask", "Feral", "Scorch", "Prowl", "Snap",
			"Spine", "Harpoon", "Keen", "Rattle"
	};

	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteractSpecific event) {
		// Forge fires this interaction once per hand, so the off-hand event is dropped and the
		// logic runs once per click.
		if (event.getHand() != InteractionHand.MAIN_HAND) return;

		Player player = event.getEntity();
		// Players are never recruited; they are left to their normal interaction.
		if (!(event.getTarget() instanceof LivingEntity target) || target instanceof Player) return;

		// Entities without the stats capability keep their normal interaction, because nothing
		// below is cancelled for them.
		final IEntityStats targetStats = EntityStatsCapability.get(target).orElse(null);
		if (targetStats == null) return;

		final ItemStack held = player.m_21205_();

		// The cancel comes before the side check so that it applies on both sides. On a level that
		// is not a ServerLevel, isOwnedRecruit returns false, so there only the held-item tests
		// can cancel the click.
		if (held.m_41720_() == ModItems.SAKE_CUP.get() || held.m_41720_() instanceof AkumaNoMiItem || held.m_204117_(ModTags.Items.MAGNETIC) || isOwnedRecruit(player, target)) {
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.SUCCESS);
		}

		if (player.m_9236_().m_5776_()) return;

		final IEntityStats playerStats = EntityStatsCapability.get(player).orElse(null);
		if (playerStats == null) return;

		final boolean playerPirate = playerStats.isPirate();
		final boolean playerRevolutionary = playerStats.isRevolutionary();
		final boolean playerBandit = playerStats.isBandit();
		final boolean targetPirate = targetStats.isPirate();
		final boolean targetRevolutionary = targetStats.isRevolutionary();
		final boolean targetBandit = targetStats.isBandit();

		// Only Mob targets can hold a command receiver; for other targets it is null, and each
		// later command call checks for that.
		final ICommandReceiver receiver = (target instanceof Mob m)
				? CommandReceiverCapability.get(m).orElse(null) : null;

		// A player with several factions is checked against each of them further down, so a pirate
		// who is also a bandit can only recruit a target that is both.
		if (!playerPirate && !playerRevolutionary && !playerBandit) {
			player.m_213846_(Component.m_237113_("§cOnly pirates, revolutionaries, or bandits can recruit."));
			return;
		}

		PirateRecruitSavedData data = PirateRecruitSavedData.get((ServerLevel) player.m_9236_());
		FactionsWorldData worldData = FactionsWorldData.get();
		// When the world data is null the handler returns here, before any branch, so commands to
		// existing recruits stop as well.
		if (worldData == null) return;

		boolean alreadyRecruit = data.isRecruited(target.m_20148_());

		// odkarmianie devil fruitem — tylko właściciel, tylko wspierane owoce, tylko jeśli recruit zjadł żaden
		if (alreadyRecruit) {
			// Ownership is looked up by UUID pair, so another player's recruit gets only a message
			// and no command.
			if (!data.isOwner(target.m_20148_(), player.m_20148_())) {
				player.m_213846_(Component.m_237113_("§cThis recruit already follows another leader."));
				return;
			}

			// Order: record the fruit on the capability, inject its abilities, send the sync
			// packet, then take one fruit from the hand. The return inside the lambda only leaves
			// the lambda; the return below ends the handler whether or not the capability was
			// present.
			if (held.m_41720_() instanceof AkumaNoMiItem fruit && target instanceof Mob mob) {
				if (!FruitAbilityInjector.isSupported(fruit)) {
					player.m_213846_(Component.m_237113_("§cThis devil fruit cannot be given to a recruit."));
					return;
				}

				DevilFruitCapability.get(target).ifPresent(df -> {
					if (df.hasAnyDevilFruit()) {
						player.m_213846_(Component.m_237113_("§cThis recruit already has a devil fruit."));
						return;
					}
					df.setDevilFruit(fruit);
					// wstrzykuje ability ORAZ natychmiast synchronizuje capa do klienta
					FruitAbilityInjector.inject(fruit, mob);
					ModNetwork.sendToAllTrackingAndSelf(
							new SSyncAbilityDataPacket(mob),
							mob
					);
					held.m_41774_(1);
					player.m_213846_(Component.m_237113_(
					"§aYour recruit ate the " + fruit.getDevilFruitName().getString() + "!"
					));
				});
				return;
			}

			// odkarmianie magnetycznym — tylko jeśli recruit ma jiki jiki
			if (!held.m_41619_() && held.m_204117_(ModTags.Items.MAGNETIC) && target instanceof Mob mob) {
				// A target without the devil fruit capability counts as not having Jiki Jiki no
				// Mi.
				boolean hasJiki = DevilFruitCapability.get(target)
						.map(df -> df.hasDevilFruit(ModFruits.JIKI_JIKI_NO_MI))
						.orElse(false);
				
			if (!hasJiki) {
				// nie dotyczy—przechodzimy do normalnej komendy poniżej
			} else {
				// space is the room left in the recruit's offhand: the held stack's limit if the
				// offhand is empty, the offhand's limit minus its count if it holds the same item,
				// and 0 for any other item. Example: limit 64 with 40 already in the offhand gives
				// space 24, so a held stack of 30 moves 24 and keeps 6.
				ItemStack offhand = mob.m_21206_();
				int space;
				if (offhand.m_41619_()) {
					space = held.m_41741_();
				} else if (offhand.m_41720_() == held.m_41720_()) {
					space = offhand.m_41741_() - offhand.m_41613_();
				} else {
					space = 0;
				}

				if (space > 0) {
					int transfer = Math.min(held.m_41613_(), space);
						if (offhand.m_41619_()) {
							mob.m_8061_(
									EquipmentSlot.OFFHAND,
										new ItemStack(held.m_41720_(), transfer)
								);
								mob.m_21409_(
									EquipmentSlot.OFFHAND,
										0f
								);
							} else {
								offhand.m_41769_(transfer);
							}
							// nazwa przed zmniejszeniem — pusty stack zwraca powietrze
							String itemName = held.m_41720_().m_41466_().getString();
							held.m_41774_(transfer);
							player.m_213846_(Component.m_237113_(
									"§aAdded " + transfer + "x " + itemName + " to your recruit's iron supply."
								));
							} else {
							player.m_213846_(Component.m_237113_("§eYour recruit's iron supply is full."));
							}
							event.setCanceled(true);
							event.setCancellationResult(InteractionResult.SUCCESS);
							return;
							}
			}

			// normalna komenda tylko z pustej ręki
			if (!held.m_41619_()) {
				player.m_213846_(Component.m_237113_("§cUse an empty hand to command your recruit."));
				return;
			}

			// The "recruit_idle" tag decides the state and the receiver command only mirrors it,
			// so a new recruit with no tag becomes idle on the first empty-hand click and follows
			// again on the second.
			boolean isFollowing = !target.m_19880_().contains("recruit_idle");
			if (isFollowing) {
				target.m_20049_("recruit_idle");
				if (receiver != null) receiver.setCurrentCommand(null, NPCCommand.IDLE);
				player.m_213846_(Component.m_237113_("§eThe recruit is now idle."));
				} else {
					target.m_20137_("recruit_idle");
					if (receiver != null) {
						receiver.setCurrentCommand(player, NPCCommand.FOLLOW);
					}
					player.m_213846_(Component.m_237113_("§aThe recruit is now following you."));
				}
			return;
		}

		// nierekrutowany recruit: tylko pelny sake cup z wlasnoscia

		if (held.m_41619_() || held.m_41720_() != ModItems.SAKE_CUP.get()) {
			player.m_213846_(Component.m_237113_("§cYou need a full sake cup to recruit."));
			return;
		}

		CompoundTag tag = held.m_41783_();
		if (tag == null || !tag.m_128441_("leader") || tag.m_128461_("leader").isEmpty()) {
			player.m_213846_(Component.m_237113_("§cThis sake cup is empty — right-click in air first to fill it."));
			return;
		}

		// A pirate who captains no crew is stopped here, before the faction match is checked.
		Crew ownerCrew = null;
		if (playerPirate) {
			ownerCrew = worldData.getCrewWithCaptain(player.m_20148_());
			if (ownerCrew == null) {
				player.m_213846_(Component.m_237113_("§cYou must be the captain of a crew to recruit pirates."));
				return;
			}
		}

		if (playerPirate && !targetPirate) {
			player.m_213846_(Component.m_237113_("§cPirates can only recruit pirates."));
			return;
		}

		if (playerRevolutionary && !targetRevolutionary) {
			player.m_213846_(Component.m_237113_("§cRevolutionaries can only recruit revolutionaries."));
			return;
		}

		if (playerBandit && !targetBandit) {
			player.m_213846_(Component.m_237113_("§cBandits can only recruit bandits."));
			return;
		}

		// The player's Doriki must be strictly higher, so 100 against 100 is rejected.
		if (playerStats.getDoriki() <= targetStats.getDoriki()) {
			player.m_213846_(Component.m_237113_("§cYour Doriki is too low to command this recruit."));
			return;
		}

		// The limit counts stored recruits as well as recruits that are out in the world.
		if (!data.canRecruit(player.m_20148_())) {
			player.m_213846_(Component.m_237113_("§cYou already lead " + PirateRecruitSavedData.MAX_RECRUITS_PER_PLAYER + " recruits, stored ones included."));
			return;
		}

		// The cup is taken only after every check has passed, and ownership is recorded before the
		// follow command and the crew join.
		held.m_41774_(1);
		data.addRecruit(target.m_20148_(), player.m_20148_());
		if (receiver != null) receiver.setCurrentCommand(player, NPCCommand.FOLLOW);

		// ownerCrew is always non-null for a pirate who reaches this point, because a null crew
		// returned earlier.
		if (playerPirate && ownerCrew != null) worldData.addCrewMember(ownerCrew, target, true);

		String name = NAMES[new Random().nextInt(NAMES.length)];
		target.m_20049_("recruit_name:" + name);
		target.m_6593_(Component.m_237113_(name));
		target.m_20340_(true);
		if (target instanceof OPEntity op) op.m_21530_();

		player.m_213846_(Component.m_237113_("§aThe recruit swears loyalty and follows you."));
	}

	/**
	 * The lookup is done only on a ServerLevel; on any other level this returns false.
	 */
	private static boolean isOwnedRecruit(Player player, LivingEntity target) {
		if (target.m_9236_() instanceof ServerLevel world) {
			return PirateRecruitSavedData.get(world).isOwner(target.m_20148_(), player.m_20148_());
		}
		return false;
	}
}
