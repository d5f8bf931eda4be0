/*
 * Turns a player's own recruit into an item after five sneaking, empty-hand clicks on it within
 * the timeout. Click progress is kept per player in a static map. The fifth click clears the
 * recruit's targets and saves its data without combat and memory keys. It then writes the type id,
 * names the item, gives it to the player or drops it, moves the recruit from owned to stored in
 * PirateRecruitSavedData, and discards the entity.
 */
package net.selbevia.piraterecruits.events;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.selbevia.piraterecruits.PirateRecruitsMod;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

import xyz.pixelatedw.mineminenomi.api.caps.command.CommandReceiverCapability;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

@Mod.EventBusSubscriber(modid = PirateRecruitsMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PirateRecruitStoreEvent {

	/**
	 * Keyed by player UUID and held in memory only, so it is shared across levels and is empty
	 * again after a restart.
	 */
	private static final Map<UUID, ClickState> CLICK_STATE = new HashMap<>();
	/**
	 * The gap is measured in the level's game time.
	 */
	private static final long TIMEOUT_TICKS = 50; // max ticks between two clicks

	private static class ClickState {
		UUID lastTarget;
		int clicks;
		long lastTick = -1;

		void reset() {
			this.lastTarget = null;
			this.clicks = 0;
			this.lastTick = -1;
		}
	}

	@SubscribeEvent
	public static void onRightClick(PlayerInteractEvent.EntityInteract event) {
		if(event.getHand() != InteractionHand.MAIN_HAND) return;
		if (!event.getEntity().m_6144_()) return;
		if (!event.getEntity().m_21205_().m_41619_()) return;
		if (!(event.getEntity().m_9236_() instanceof ServerLevel world)) return;

		Player player = event.getEntity();
		Entity target = event.getTarget();

		if (!(target instanceof OPEntity recruit)) return;

		PirateRecruitSavedData data = PirateRecruitSavedData.get(world);

		if (!data.isOwner(recruit.m_20148_(), player.m_20148_())) return;

		ClickState state = CLICK_STATE.computeIfAbsent(player.m_20148_(), id -> new ClickState());

		long now = world.m_46467_();

		// Example: a click at tick 100 and the next at 151 is a gap of 51, which is over 50, so
		// the count restarts; a click at 150 would still count.
		if (state.lastTick != -1 && now - state.lastTick > TIMEOUT_TICKS) {
			state.reset();
		}

		// Clicking another recruit restarts the count, so all five clicks must hit the same
		// recruit.
		if (!recruit.m_20148_().equals(state.lastTarget)) {
			state.reset();
		}

		state.lastTarget = recruit.m_20148_();
		state.lastTick = now;
		state.clicks++;

		// Clicks one to four report 4, 3, 2 and 1 remaining and cancel the interaction; the fifth
		// click stores the recruit.
		if (state.clicks < 5) {
			player.m_213846_(Component.m_237113_("§7Click " + (5 - state.clicks) + " more times to store recruit"));
			event.setCanceled(true);
			return;
		}

		recruit.m_6710_(null);
		recruit.m_6703_(null);
		recruit.m_21335_(null);

		CommandReceiverCapability.get(recruit).ifPresent(cr -> cr.setCurrentCommand(player, NPCCommand.FOLLOW));

		ItemStack egg = new ItemStack(Items.f_42521_);
		CompoundTag entityNBT = new CompoundTag();
		recruit.m_20223_(entityNBT);
		// Keys for targets, attackers, anger, brain and combat state are left out of the saved
		// data, so the released recruit starts without them. Removing a key that is absent does
		// nothing.
		entityNBT.m_128473_("AttackTarget");
		entityNBT.m_128473_("Target");
		entityNBT.m_128473_("HurtBy");
		entityNBT.m_128473_("LastHurtBy");
		entityNBT.m_128473_("Brain");
		entityNBT.m_128473_("anger");
		entityNBT.m_128473_("AngryAt");
		entityNBT.m_128473_("CombatTracker");
		CompoundTag eggNBT = new CompoundTag();
		eggNBT.m_128365_("StoredEntity", entityNBT);
		var regKey = ForgeRegistries.ENTITY_TYPES.getKey(recruit.m_6095_());
		// A type with no registry key is stored with an empty id.
		eggNBT.m_128359_("StoredEntityId", regKey != null ? regKey.toString() : "");
		egg.m_41751_(eggNBT);

		// A custom name is used when there is one, so a recruit named at recruitment shows as
		// "Recruit: Rook".
		Component displayName = recruit.m_8077_() ? recruit.m_7770_() : recruit.m_5446_();
		egg.m_41714_(Component.m_237113_("§6Recruit: ").m_7220_(displayName));

		// When the inventory cannot take the item, it is dropped at the player.
		if (!player.m_150109_().m_36054_(egg)) player.m_36176_(egg, false);

		// The owned entry becomes a stored entry, and per the recruit-limit message stored
		// recruits still count toward the player's cap.
		data.removeRecruit(recruit.m_20148_());
		data.addStoredRecruit(player.m_20148_());
		recruit.m_142687_(Entity.RemovalReason.DISCARDED);

		player.m_213846_(Component.m_237113_("§aRecruit stored safely."));
		// Reset so that the next click on any recruit starts a new count.
		state.reset();
		event.setCanceled(true);
	}
}
