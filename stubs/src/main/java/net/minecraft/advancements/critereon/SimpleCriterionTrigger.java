// Stand-in for Minecraft's SimpleCriterionTrigger: awards a player each loaded advancement whose criterion of this trigger passes a test.
package net.minecraft.advancements.critereon;

import java.util.Map;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> implements CriterionTrigger<T> {
	protected abstract T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context);

	protected void m_66234_(ServerPlayer player, Predicate<T> test) {
		player.m_284548_().server.advancements.forEach((id, advancement) -> {
			for (Map.Entry<String, JsonElement> criterion : advancement.getAsJsonObject("criteria").entrySet()) {
				JsonObject json = criterion.getValue().getAsJsonObject();
				if (!json.get("trigger").getAsString().equals(this.m_7295_().toString())) continue;
				JsonObject conditions = json.has("conditions") ? json.getAsJsonObject("conditions") : new JsonObject();
				// Adds the whole advancement as soon as one such criterion passes, whereas
				// Minecraft grants just that criterion and completes the advancement only when its
				// requirements are met.
				if (test.test(this.m_7214_(conditions, new ContextAwarePredicate(), new DeserializationContext())))
					player.advancements.add(id);
			}
		});
	}
}
