// Stand-in for Mine Mine no Mi's ModNetwork: keeps each packet it sends and to whom.
package xyz.pixelatedw.mineminenomi.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class ModNetwork {
	public static final List<Sent> SENT = new ArrayList<>();

	public static void sendTo(Object packet, ServerPlayer player) {
		SENT.add(new Sent(packet, List.of(player)));
	}

	/** Every player in the entity's level tracks it; a player entity is sent its own packet too. */
	public static void sendToAllTrackingAndSelf(Object packet, LivingEntity entity) {
		SENT.add(new Sent(packet, entity.m_9236_().m_6907_()));
	}

	public record Sent(Object packet, List<Player> to) {
	}
}
