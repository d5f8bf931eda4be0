/*
 * Defines an advancement criterion trigger with a fixed id and no conditions beyond the player
 * predicate. Deserialization ignores the JSON body and wraps only that predicate, and trigger
 * fires for the given server player.
 */
package net.selbevia.piraterecruits.advancements;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class BecomeCaptainTrigger extends SimpleCriterionTrigger<BecomeCaptainTrigger.TriggerInstance>
{
	private final static ResourceLocation ID = new ResourceLocation("piraterecruits:become_captain");

	@Override
	public ResourceLocation m_7295_()
	{
		return ID;
	}

	@Override
	protected TriggerInstance m_7214_
			(JsonObject json, ContextAwarePredicate playerPredicate, DeserializationContext conditionsParser)
	{
		// Any extra JSON fields are ignored, since the instance stores nothing but the predicate.
		return new BecomeCaptainTrigger.TriggerInstance(playerPredicate);
	}

	public void trigger(ServerPlayer player)
	{
		// The predicate returns true for every instance, since TriggerInstance has no fields to
		// test.
		super.m_66234_(player, (test) -> true);
	}

	public static class TriggerInstance extends AbstractCriterionTriggerInstance
	{
		//no extra fields
		public TriggerInstance(ContextAwarePredicate playerPredicate)
		{
			// Every instance reports the same ID that m_7295_ returns for the trigger.
			super(ID, playerPredicate);
		}
	}
}
