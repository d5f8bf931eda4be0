/*
 * Tests FruitAbilityInjector and the RecruitCommand capability on NPCs. Each NPC gets one command
 * receiver, shared with its single command goal, that answers only to the owner who recruited it.
 * A recruit with a supported fruit gains ability goals when added to the level, and its ability
 * data is synced to the owner; an unowned NPC gains none. Support needs a listed fruit that is
 * also registered, and injected abilities fill the first free slots without equipping a shared one
 * twice.
 */
package net.selbevia.piraterecruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraftforge.registries.ForgeRegistries;
import net.selbevia.piraterecruits.entities.RecruitCommand;
import net.selbevia.piraterecruits.util.FruitAbilityInjector;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.abilities.LogiaHeatImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.magu.DaiFunkaAbility;
import xyz.pixelatedw.mineminenomi.abilities.magu.MaguLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.MeraLogiaAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncAbilityDataPacket;

class RecruitFruitTest {
	/**
	 * Registered here because an unregistered fruit is never supported.
	 */
	private static final AkumaNoMiItem MAGU = ForgeRegistries.ITEMS.register("mineminenomi:magu_magu_no_mi", new AkumaNoMiItem("Magu Magu no Mi"));

	private final Game game = new Game();
	private final ServerPlayer captain = this.game.captain();

	@Test
	void everyNpcGetsOneRecruitCommandThatOnlyItsOwnerCanCommand() {
		OPEntity pirate = this.game.npc("pirate", 10);
		RecruitCommand receiver = Game.receiver(pirate);
		// Repeated lookups return the same receiver, and exactly one CommandGoal points at it.
		assertSame(receiver, Game.receiver(pirate));
		assertEquals(List.of(receiver), goals(pirate).stream()
				.filter(CommandAbility.CommandGoal.class::isInstance).map(goal -> ((CommandAbility.CommandGoal) goal).receiver).toList());
		// Before the recruiting click, not even the captain may command the NPC.
		assertFalse(receiver.canReceiveCommandFrom(this.captain));

		Game.hold(this.captain, Game.cup(this.captain));
		Game.click(this.captain, pirate);
		assertTrue(receiver.canReceiveCommandFrom(this.captain));
		assertFalse(receiver.canReceiveCommandFrom(this.game.player("pirate", 0)));
		assertFalse(receiver.canReceiveCommandFrom(this.game.npc("pirate", 0)));
	}

	@Test
	void aRecruitWithAFruitGetsItsGoalsOnJoiningAndTrackersGetItsData() {
		OPEntity recruit = this.game.recruit(this.captain);
		OPEntity wild = this.game.npc("pirate", 10);
		DevilFruitCapability.get(recruit).orElse(null).setDevilFruit(Game.MERA);
		DevilFruitCapability.get(wild).orElse(null).setDevilFruit(Game.MERA);

		// Re-adding each entity with m_7967_ is what triggers the join handling; only the owned
		// recruit gets the Mera wrapper goal.
		this.game.level.m_7967_(wild);
		assertFalse(goals(wild).stream().anyMatch(AbilityWrapperGoal.class::isInstance));
		this.game.level.m_7967_(recruit);
		assertTrue(goals(recruit).stream().anyMatch(goal -> goal instanceof AbilityWrapperGoal wrapper && wrapper.core == MeraLogiaAbility.INSTANCE.get()));
		ModNetwork.Sent sent = ModNetwork.SENT.get(ModNetwork.SENT.size() - 1);
		assertEquals(recruit.m_19879_(), ((SSyncAbilityDataPacket) sent.packet()).entityId);
		// The receivers of the sync are exactly the captain.
		assertEquals(List.of(this.captain), sent.to());
	}

	@Test
	void onlyListedRegisteredFruitsAreSupported() {
		assertTrue(FruitAbilityInjector.isSupported(Game.MERA));
		assertFalse(FruitAbilityInjector.isSupported(Game.BARI));
		// It has the same display name as MERA but is never registered, so support is not decided
		// by name.
		AkumaNoMiItem unregistered = new AkumaNoMiItem("Mera Mera no Mi");
		assertFalse(FruitAbilityInjector.isSupported(unregistered));
		Mob mob = this.game.npc("pirate", 0);
		assertFalse(FruitAbilityInjector.inject(unregistered, mob));
		assertFalse(FruitAbilityInjector.inject(Game.BARI, mob));
		// Failed injections leave no wrapper goals behind.
		assertTrue(goals(mob).stream().noneMatch(AbilityWrapperGoal.class::isInstance));
	}

	@Test
	void abilitiesGoToTheFirstFreeSlotsAndASharedOneKeepsItsSlot() {
		Mob mob = this.game.npc("pirate", 0);
		AbilityData abilities = AbilityCapability.get(mob).orElse(null);
		// Slots 0 to 2 and slot 4 are filled with fresh AbilityCore abilities before injecting.
		for (int slot = 0; slot < 3; slot++) abilities.setEquippedAbility(slot, new AbilityCore<>().createAbility());
		abilities.setEquippedAbility(4, new AbilityCore<>().createAbility());

		assertTrue(FruitAbilityInjector.inject(Game.MERA, mob));
		// Mera's first ability takes slot 3, the first free one, and the heat immunity skips the
		// filled slot 4 to land in 5.
		assertSame(MeraLogiaAbility.INSTANCE.get(), abilities.getEquippedAbility(3).getCore());
		assertSame(LogiaHeatImmunityAbility.INSTANCE.get(), abilities.getEquippedAbility(5).getCore());
		FruitAbilityInjector.inject(MAGU, mob);
		// Magu shares LogiaHeatImmunityAbility with Mera, so it stays in slot 5 rather than being
		// equipped again, while Magu's own abilities land in 14 and 15.
		assertSame(MaguLogiaAbility.INSTANCE.get(), abilities.getEquippedAbility(14).getCore());
		assertSame(LogiaHeatImmunityAbility.INSTANCE.get(), abilities.getEquippedAbility(5).getCore());
		assertSame(DaiFunkaAbility.INSTANCE.get(), abilities.getEquippedAbility(15).getCore());
	}

	private static List<Goal> goals(Mob mob) {
		// Unwraps the selector's WrappedGoal entries into their goals.
		return mob.f_21345_.goals.stream().map(GoalSelector.WrappedGoal::goal).toList();
	}
}
