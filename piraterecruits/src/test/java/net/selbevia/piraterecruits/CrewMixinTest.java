/*
 * Checks the enemy predicate from ModEntityPredicates.getEnemyFactions once pirate crews exist in
 * FactionsWorldData. For a crew captain, crew membership decides: a mate is spared, while a rival
 * captain and a crewless pirate are enemies. A crewless pirate falls back to faction, so another
 * crewless pirate is spared and a marine is not.
 */
package net.selbevia.piraterecruits;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.Entity;

import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

class CrewMixinTest {
	private final Game game = new Game();

	@Test
	void pirateCrewsDecideWhoIsAnEnemyBeforeTheFactionRule() {
		OPEntity captain = this.game.npc("pirate", 0);
		OPEntity mate = this.game.npc("pirate", 0);
		Crew crew = new Crew("Same", captain.m_20148_());
		FactionsWorldData.get().addCrew(crew);
		FactionsWorldData.get().addCrewMember(crew, mate, true);
		OPEntity rival = this.game.npc("pirate", 0);
		FactionsWorldData.get().addCrew(new Crew("Other", rival.m_20148_()));
		OPEntity loner = this.game.npc("pirate", 0);

		Predicate<Entity> enemies = ModEntityPredicates.getEnemyFactions(captain);
		assertFalse(enemies.test(mate));
		assertTrue(enemies.test(rival));
		assertTrue(enemies.test(loner));
		// The loner belongs to no crew, so only the faction strings decide here.
		Predicate<Entity> lonersEnemies = ModEntityPredicates.getEnemyFactions(loner);
		assertFalse(lonersEnemies.test(this.game.npc("pirate", 0)));
		assertTrue(lonersEnemies.test(this.game.npc("marine", 0)));
	}
}
