// Stand-in for Minecraft's AbstractCriterionTriggerInstance: one criterion read from an advancement.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance {
	public AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) {
	}
}
