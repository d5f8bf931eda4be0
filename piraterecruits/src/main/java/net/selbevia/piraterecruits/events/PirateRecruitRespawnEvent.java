/*
 * Releases a stored recruit from an item when the item is used on a block, and blocks using such
 * items in the air. onEggUse reads the "StoredEntity" data and the "StoredEntityId" type, creates
 * the entity one block above the hit point, makes the clicking player its owner and sets it to
 * follow. It then adds the entity to the level, and only if that succeeds does it lower the
 * player's stored-recruit count and consume the item.
 */
package net.selbevia.piraterecruits.events;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.PirateRecruitsMod;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

import xyz.pixelatedw.mineminenomi.api.caps.command.CommandReceiverCapability;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

@Mod.EventBusSubscriber(modid = PirateRecruitsMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PirateRecruitRespawnEvent {

	@SubscribeEvent
	public static void onEggUse(PlayerInteractEvent.RightClickBlock event) {
		// Only the server releases recruits; on the client the click goes on normally.
		if (!(event.getLevel() instanceof ServerLevel world)) return;

		Player player = event.getEntity();
		ItemStack stack = player.m_21120_(event.getHand());
		if (!stack.m_41782_()) return;

		CompoundTag tag = stack.m_41783_();
		if (!tag.m_128441_("StoredEntity")) return;

		String id = tag.m_128461_("StoredEntityId");
		// An unknown or empty type id gives no type, and the item is left as it is.
		EntityType<?> type = EntityType.m_20632_(id).orElse(null);
		if (type == null) return;

		var entity = type.m_20615_(world);
		// The stored data is loaded only into an OPEntity; any other type is dropped before
		// loading.
		if (!(entity instanceof OPEntity recruit)) return;

		entity.m_20258_(tag.m_128469_("StoredEntity"));

		Vec3 hitPos = event.getHitVec().m_82450_();
		// Placed one block above the clicked point so that it does not spawn inside the block.
		entity.m_6034_(hitPos.f_82479_, hitPos.f_82480_ + 1, hitPos.f_82481_);

		PirateRecruitSavedData data = PirateRecruitSavedData.get(world);
		// The owner lookup comes after loading, so it uses the UUID from the stored data.
		UUID previousOwner = data.getOwner(entity.m_20148_());
		// Whoever uses the item becomes the owner, even if the recruit had a different owner
		// before.
		data.addRecruit(recruit.m_20148_(), player.m_20148_());
		recruit.m_21530_();
		CommandReceiverCapability.get(recruit).ifPresent(cr -> cr.setCurrentCommand(player, NPCCommand.FOLLOW));

		// When the level refuses the recruit, its ownership goes back to what it was and the item
		// stays in hand.
		if (!world.m_7967_(entity)) {
			if (previousOwner == null) data.removeRecruit(entity.m_20148_());
			else data.addRecruit(entity.m_20148_(), previousOwner);
			return;
		}
		// The stored count drops only after the entity is in the level.
		data.removeStoredRecruit(player.m_20148_());

		stack.m_41774_(1);
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
	}

	@SubscribeEvent
	public static void onEggThrow(PlayerInteractEvent.RightClickItem event) {
		ItemStack stack = event.getItemStack();
		if (!stack.m_41782_()) return;

		CompoundTag tag = stack.m_41783_();
		if (!tag.m_128441_("StoredEntity")) return;

		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.FAIL);
	}
}
