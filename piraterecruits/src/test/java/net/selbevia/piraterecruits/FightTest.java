/*
 * Drives combat through Forge events and the recruit's command capability, with one captain and
 * one cup-recruited pirate built fresh for each test. The checks cover follow after login,
 * recruits joining the owner's fights and going back to FOLLOW, ownership and crew cleanup when a
 * recruit dies, which hits on a recruit are rejected, and which target changes are cancelled.
 */
package net.selbevia.piraterecruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

class FightTest {
	private final Game game = new Game();
	private final ServerPlayer captain = this.game.captain();
	private final OPEntity recruit = this.game.recruit(this.captain);

	@Test
	void onLoginTheNextServerTaskSetsThePlayersRecruitsToFollow() {
		Game.receiver(this.recruit).setCurrentCommand(null, NPCCommand.IDLE);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(this.captain));
		// The login handler does not act during the post itself; the command changes only after
		// one SERVER.tick.
		assertEquals(NPCCommand.IDLE, Game.receiver(this.recruit).getCurrentCommand());
		Game.SERVER.tick();
		assertEquals(NPCCommand.FOLLOW, Game.receiver(this.recruit).getCurrentCommand());
	}

	@Test
	void recruitsAttackWhatTheOwnerFightsAndFollowAgainWhenItDies() {
		OPEntity marine = this.game.npc("marine", 0);
		// The owner striking the marine is enough to make the recruit's m_5448_ the marine and its
		// command ATTACK.
		marine.m_6469_(hitBy(this.captain), 1);
		assertSame(marine, this.recruit.m_5448_());
		assertEquals(NPCCommand.ATTACK, Game.receiver(this.recruit).getCurrentCommand());

		OPEntity bandit = this.game.npc("bandit", 0);
		// It also works the other way: whoever hits the owner becomes the recruit's target.
		this.captain.m_6469_(hitBy(bandit), 1);
		assertSame(bandit, this.recruit.m_5448_());
		// After this 100-point hit the recruit is expected to hold no target and return to FOLLOW.
		bandit.m_6469_(hitBy(this.captain), 100);
		assertNull(this.recruit.m_5448_());
		assertEquals(NPCCommand.FOLLOW, Game.receiver(this.recruit).getCurrentCommand());

		OPEntity fellow = this.game.recruit(this.captain);
		// The owner striking one of their own recruits must not turn either recruit against it.
		this.recruit.m_6469_(hitBy(this.captain), 1);
		assertNull(fellow.m_5448_());
		assertNull(this.recruit.m_5448_());
	}

	@Test
	void aRecruitThatDiesIsNoLongerOwnedAndLeavesItsCrewUnlessItCaptainsIt() {
		// The crew is looked up before the fatal hit, because afterwards the recruit is no longer
		// a member it could be found by.
		Crew crew = FactionsWorldData.get().getCrewWithMember(this.recruit.m_20148_());
		this.recruit.m_6469_(hitBy(this.game.npc("marine", 0)), 100);
		assertFalse(this.game.data().isRecruited(this.recruit.m_20148_()));
		assertFalse(crew.getMembers().stream().anyMatch(member -> member.getUUID().equals(this.recruit.m_20148_())));

		ServerPlayer revolutionary = this.game.player("revolutionary", 100);
		OPEntity leader = this.game.npc("revolutionary", 10);
		Crew own = new Crew("Leader's crew", leader.m_20148_());
		FactionsWorldData.get().addCrew(own);
		Game.hold(revolutionary, Game.cup(revolutionary));
		Game.click(revolutionary, leader);
		// The leader captains its own crew, so its death clears ownership but leaves it as that
		// crew's captain.
		leader.m_6469_(hitBy(this.game.npc("marine", 0)), 100);
		assertFalse(this.game.data().isRecruited(leader.m_20148_()));
		assertEquals(leader.m_20148_(), own.getCaptain().getUUID());
	}

	@Test
	void hitsFromTheOwnerAFellowRecruitOrTheirShotsAreCancelledAndOthersLand() {
		OPEntity fellow = this.game.recruit(this.captain);
		// The arrow is given the fellow recruit through m_5602_, and its hit is expected to be
		// rejected just like the fellow's own.
		Projectile arrow = EntityType.ARROW.m_20615_(this.game.level);
		arrow.m_5602_(fellow);

		assertFalse(this.recruit.m_6469_(hitBy(this.captain), 5));
		assertFalse(this.recruit.m_6469_(hitBy(fellow), 5));
		assertFalse(this.recruit.m_6469_(new DamageSource(null, arrow), 5));
		// None of the three rejected calls moved m_21223_ from 20; the two accepted calls of 5
		// below take it to 10.
		assertEquals(20, this.recruit.m_21223_());
		assertTrue(this.recruit.m_6469_(hitBy(this.game.recruit(this.game.captain())), 5));
		assertTrue(this.recruit.m_6469_(hitBy(this.game.player("pirate", 0)), 5));
		assertEquals(10, this.recruit.m_21223_());
	}

	@Test
	void aPlayerCannotTargetTheirOwnRecruit() {
		// Forge's post returns true when a listener cancels the event, so the owner's target
		// change onto the recruit is cancelled and another captain's is not.
		assertTrue(MinecraftForge.EVENT_BUS.post(new LivingChangeTargetEvent(this.captain, this.recruit)));
		assertFalse(MinecraftForge.EVENT_BUS.post(new LivingChangeTargetEvent(this.game.captain(), this.recruit)));
		OPEntity pirate = this.game.npc("pirate", 0);
		// An NPC may still pick the recruit as a target.
		pirate.m_6710_(this.recruit);
		assertNotNull(pirate.m_5448_());
	}

	/**
	 * Passes the attacker as both DamageSource arguments.
	 */
	private static DamageSource hitBy(Entity attacker) {
		return new DamageSource(attacker, attacker);
	}
}
