// Stand-in for Mine Mine no Mi's SSyncAbilityDataPacket: sends an entity's ability and fruit data to clients.
package xyz.pixelatedw.mineminenomi.packets.server;

import net.minecraft.world.entity.LivingEntity;

public class SSyncAbilityDataPacket {
	public final int entityId;

	public SSyncAbilityDataPacket(LivingEntity entity) {
		this.entityId = entity.m_19879_();
	}
}
