// Stand-in for Minecraft's AbstractCriterionTriggerInstance: one criterion read from an advancement.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance {
	private final ResourceLocation criterion;
	private final ContextAwarePredicate player;

	public AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) {
		this.criterion = criterion;
		this.player = player;
	}
}
