/*
 * Checks what loading the mod through the loader leaves behind: log lines, the advancement
 * trigger, the network channel with its packet, the key mapping, and an empty command tree. It
 * also checks that the become_captain criterion goes only to a player who creates a crew.
 */
package net.selbevia.piraterecruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.selbevia.piraterecruits.advancements.BecomeCaptainTrigger;
import net.selbevia.piraterecruits.client.ModKeybinds;
import net.selbevia.piraterecruits.network.GearEquipPacket;
import net.selbevia.piraterecruits.network.PirateNetwork;

import xyz.pixelatedw.mineminenomi.api.events.entity.CrewEvent;

class LoadTest {
	private static final ResourceLocation BECOME_CAPTAIN = new ResourceLocation("piraterecruits:become_captain");

	@Test
	void theLoaderBuildsTheModAndRunsItsSetup() {
		// Constructing Game forces its static block, which loads the mods once for the whole run.
		new Game();
		assertTrue(Game.LOG.contains("PirateRecruits constructed"));
		assertTrue(Game.LOG.contains("PirateRecruits commands registered"));
		assertInstanceOf(BecomeCaptainTrigger.class, CriteriaTriggers.m_10597_(BECOME_CAPTAIN));
		assertEquals(new ResourceLocation("piraterecruits:main"), PirateNetwork.CHANNEL.name);
		assertTrue(PirateNetwork.CHANNEL.messages.containsKey(GearEquipPacket.class));
		assertTrue(Game.CLIENT.keyMappings.contains(ModKeybinds.RECRUIT_GEAR_EQUIP));
		// The commands line is logged, yet no literal is expected on the server.
		assertTrue(Game.SERVER.commands.literals.isEmpty());
	}

	@Test
	void aPlayerWhoCreatesACrewBecomesCaptainAndANonPlayerEarnsNothing() {
		Game game = new Game();
		ServerPlayer player = game.player("pirate", 0);
		// A crew created by an NPC must not grant this player anything.
		MinecraftForge.EVENT_BUS.post(new CrewEvent.Create(game.npc("pirate", 0)));
		assertTrue(player.advancements.isEmpty());

		MinecraftForge.EVENT_BUS.post(new CrewEvent.Create(player));
		assertTrue(player.advancements.contains(BECOME_CAPTAIN));
	}
}
