// Stand-in for Minecraft's DamageSource: who is responsible for a hit, and what struck directly.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Entity entity;
	private final Entity directEntity;

	public DamageSource(Entity entity, Entity directEntity) {
		this.entity = entity;
		this.directEntity = directEntity;
	}

	public Entity m_7639_() {
		return this.entity;
	}

	public Entity m_7640_() {
		return this.directEntity;
	}
}
