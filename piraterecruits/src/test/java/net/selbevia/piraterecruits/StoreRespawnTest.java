/*
 * Checks storing and respawning recruits by posting Forge interaction events against a Game
 * fixture, which JUnit builds anew for each test. Five sneaking right-clicks on one recruit remove
 * it and leave a named egg that holds its UUID, and using that egg on a block brings the recruit
 * back. The assertions read chat messages, the captain's inventory, the level's entity map, the
 * saved recruit data and the packets ModNetwork records.
 */
package net.selbevia.piraterecruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

import xyz.pixelatedw.mineminenomi.abilities.mera.MeraLogiaAbility;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncAbilityDataPacket;

class StoreRespawnTest {
	private final Game game = new Game();
	private final ServerPlayer captain = this.game.captain();
	private final OPEntity recruit = this.game.recruit(this.captain);

	@Test
	void fiveSneakingClicksStoreTheRecruitInANamedEgg() {
		String name = this.recruit.m_7770_().getString();
		// Each of the first four clicks reports how many clicks are still needed, from 4 down to
		// 1, and the fifth click stores the recruit.
		for (int left = 4; left > 0; left--) {
			sneakClick(this.recruit);
			assertEquals("§7Click " + left + " more times to store recruit", Game.lastMessage(this.captain));
		}
		sneakClick(this.recruit);

		ItemStack egg = this.captain.m_150109_().items.get(0);
		assertSame(Items.f_42521_, egg.m_41720_());
		assertEquals("§6Recruit: " + name, egg.m_41786_().getString());
		assertEquals(this.recruit.m_20148_(), egg.m_41783_().m_128469_("StoredEntity").m_128342_("UUID"));
		assertFalse(this.game.level.entities.containsValue(this.recruit));
		// Storing takes the recruit out of the recruited set but keeps it in the captain's total
		// of 1.
		assertFalse(this.game.data().isRecruited(this.recruit.m_20148_()));
		assertEquals(1, this.game.data().getTotalCount(this.captain.m_20148_()));
		assertEquals("§aRecruit stored safely.", Game.lastMessage(this.captain));
	}

	@Test
	void aPauseOfMoreThanFiftyTicksOrAnotherRecruitStartsTheCountAgain() {
		sneakClick(this.recruit);
		// A gap of exactly 50 ticks still continues the count, so this second click reports 3
		// left.
		tick(50);
		sneakClick(this.recruit);
		assertEquals("§7Click 3 more times to store recruit", Game.lastMessage(this.captain));
		// A gap of 51 ticks breaks the count, so this click starts over at 4.
		tick(51);
		sneakClick(this.recruit);
		assertEquals("§7Click 4 more times to store recruit", Game.lastMessage(this.captain));
		// Clicking a different recruit also starts over at 4.
		sneakClick(this.game.recruit(this.captain));
		assertEquals("§7Click 4 more times to store recruit", Game.lastMessage(this.captain));
	}

	@Test
	void theEggBringsTheRecruitBackAboveTheClickedBlockWithItsFruitsGoals() {
		UUID uuid = this.recruit.m_20148_();
		String name = this.recruit.m_7770_().getString();
		// The recruit gets Game.MERA before it is stored, and the checks below expect its fruit
		// goal to come back with it.
		Game.hold(this.captain, new ItemStack(Game.MERA));
		Game.click(this.captain, this.recruit);
		store(this.recruit);
		ItemStack egg = this.captain.m_150109_().items.get(0);
		Game.hold(this.captain, egg);

		// Using the egg in the air is cancelled with FAIL, so only a click on a block releases the
		// recruit.
		PlayerInteractEvent air = new PlayerInteractEvent.RightClickItem(this.captain, InteractionHand.MAIN_HAND);
		assertTrue(MinecraftForge.EVENT_BUS.post(air));
		assertEquals(InteractionResult.FAIL, air.getCancellationResult());
		// The hit is at y 64, and the recruit is expected at 65, one block above it.
		assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this.captain, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(5, 64, 5)))));

		// The lookup uses the old UUID, so the respawned entity must keep the identity stored in
		// the egg.
		OPEntity back = (OPEntity) this.game.level.entities.values().stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElseThrow();
		assertEquals(65, back.m_20186_());
		assertEquals(name, back.m_5446_().getString());
		assertTrue(this.game.data().isOwner(uuid, this.captain.m_20148_()));
		assertEquals(NPCCommand.FOLLOW, Game.receiver(back).getCurrentCommand());
		assertTrue(back.m_21532_());
		// The egg stack is used up, and respawning adds nothing to the total.
		assertTrue(egg.m_41619_());
		assertEquals(1, this.game.data().getTotalCount(this.captain.m_20148_()));
		assertTrue(back.f_21345_.goals.stream().anyMatch(goal -> goal.goal() instanceof AbilityWrapperGoal wrapper && wrapper.core == MeraLogiaAbility.INSTANCE.get()));
		// The newest recorded packet must sync the new entity's abilities, by its new entity id,
		// to the captain alone.
		ModNetwork.Sent sent = ModNetwork.SENT.get(ModNetwork.SENT.size() - 1);
		assertEquals(back.m_19879_(), ((SSyncAbilityDataPacket) sent.packet()).entityId);
		assertEquals(List.of(this.captain), sent.to());
	}

	@Test
	void ownersAndStoredEggsSurviveSavingAndReloading() {
		// With the field's recruit and this one, the captain's total is 2, and storing does not
		// lower it.
		store(this.game.recruit(this.captain));
		PirateRecruitSavedData before = this.game.data();
		this.game.level.dataStorage.m_78151_();
		// A new storage over the same files map must rebuild the data from what was saved, which
		// the assertNotSame below checks.
		this.game.level.dataStorage = new DimensionDataStorage(this.game.level.dataStorage.files);

		PirateRecruitSavedData after = this.game.data();
		assertNotSame(before, after);
		assertTrue(after.isOwner(this.recruit.m_20148_(), this.captain.m_20148_()));
		assertEquals(2, after.getTotalCount(this.captain.m_20148_()));
	}

	private void store(OPEntity target) {
		for (int i = 0; i < 5; i++) sneakClick(target);
	}

	private void sneakClick(OPEntity target) {
		this.captain.m_20260_(true);
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this.captain, InteractionHand.MAIN_HAND, target));
		this.captain.m_20260_(false);
	}

	private static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) Game.SERVER.tick();
	}
}
