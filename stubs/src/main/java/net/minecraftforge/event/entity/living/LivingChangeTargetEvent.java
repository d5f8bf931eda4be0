// Stand-in for Forge's LivingChangeTargetEvent: a living entity is about to change its target.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingChangeTargetEvent extends LivingEvent {
	private final LivingEntity newTarget;

	public LivingChangeTargetEvent(LivingEntity entity, LivingEntity newTarget) {
		super(entity);
		this.newTarget = newTarget;
	}

	public LivingEntity getNewTarget() {
		return this.newTarget;
	}
}
