// Stand-in for Mine Mine no Mi's CrewEvent: posted on the Forge bus when an entity creates a crew.
package xyz.pixelatedw.mineminenomi.api.events.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class CrewEvent extends Event {
	private final LivingEntity entity;

	public CrewEvent(LivingEntity entity) {
		this.entity = entity;
	}

	public LivingEntity getEntity() {
		return this.entity;
	}

	public static class Create extends CrewEvent {
		public Create(LivingEntity entity) {
			super(entity);
		}
	}
}
