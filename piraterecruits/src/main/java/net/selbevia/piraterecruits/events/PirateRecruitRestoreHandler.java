/*
 * Sets a player's recruits to follow when that player logs in. onLogin queues restoreFollowers on
 * the server. That method scans every entity in the player's current level, picks the living
 * OPEntity instances whose saved owner is the player, and gives each one the follow command.
 */
package net.selbevia.piraterecruits.events;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.selbevia.piraterecruits.PirateRecruitsMod;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

import xyz.pixelatedw.mineminenomi.api.caps.command.CommandReceiverCapability;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

@Mod.EventBusSubscriber(modid = PirateRecruitsMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PirateRecruitRestoreHandler {

	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) return;

		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server == null) return;

		// The scan runs as a queued server task instead of inside the login event itself.
		server.execute(() -> restoreFollowers(player));
	}

	private static void restoreFollowers(ServerPlayer player) {
		ServerLevel world = player.m_284548_();
		PirateRecruitSavedData data = PirateRecruitSavedData.get(world);

		// Only the player's current level is scanned, so recruits in other levels are not changed.
		for (Entity entity : world.m_8583_()) {
			if (!(entity instanceof OPEntity recruit) || !recruit.m_6084_()) continue;

			var owner = data.getOwner(recruit.m_20148_());
			if (owner != null && owner.equals(player.m_20148_())) {
				try {
					CommandReceiverCapability.get(recruit).ifPresent(cr -> {
						cr.setCurrentCommand(player, NPCCommand.FOLLOW);
					});
				} catch (Throwable ignored) {
					// a recruit that cannot take the command is skipped
				}
			}
		}
	}
}
