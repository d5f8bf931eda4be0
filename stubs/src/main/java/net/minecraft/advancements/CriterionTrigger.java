// Stand-in for Minecraft's CriterionTrigger: a kind of advancement criterion, by id.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public interface CriterionTrigger<T> {
	ResourceLocation m_7295_();
}
