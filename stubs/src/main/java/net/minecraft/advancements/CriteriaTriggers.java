// Stand-in for Minecraft's CriteriaTriggers: keeps the registered criterion triggers by id.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggers {
	private static final Map<ResourceLocation, CriterionTrigger<?>> CRITERIA = new HashMap<>();

	public static <T extends CriterionTrigger<?>> T m_10595_(T trigger) {
		CRITERIA.put(trigger.m_7295_(), trigger);
		return trigger;
	}

	public static CriterionTrigger<?> m_10597_(ResourceLocation id) {
		return CRITERIA.get(id);
	}
}
