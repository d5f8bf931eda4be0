/*
 * Covers the cup recruitment handler and what the owner's clicks do afterwards. A filled cup held
 * by a qualifying leader recruits an NPC: it sets ownership, crew membership, tags and FOLLOW, and
 * uses up one cup. Each refusal sends its own message and leaves the cup and ownership as they
 * were. Further tests cover the cap of fifteen with stored recruits counted, the empty-hand idle
 * toggle, feeding devil fruits, and topping up a Jiki recruit's offhand iron.
 */
package net.selbevia.piraterecruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

import xyz.pixelatedw.mineminenomi.abilities.mera.HibashiraAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.HikenAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.MeraLogiaAbility;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModFruits;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncAbilityDataPacket;

class RecruitEventsTest {
	private final Game game = new Game();
	private final ServerPlayer captain = this.game.captain();

	@Test
	void aCaptainRecruitsAPirateWithAFilledSakeCup() {
		OPEntity pirate = this.game.npc("pirate", 10);
		ItemStack cup = Game.cup(this.captain);
		Game.hold(this.captain, cup);

		// A true result means the handler cancelled the interact event, and the cup drops from 4
		// to 3.
		assertTrue(Game.click(this.captain, pirate));
		assertEquals(3, cup.m_41613_());
		assertTrue(this.game.data().isOwner(pirate.m_20148_(), this.captain.m_20148_()));
		assertEquals(NPCCommand.FOLLOW, Game.receiver(pirate).getCurrentCommand());
		FactionsWorldData crews = FactionsWorldData.get();
		// The recruit must end up in the very crew the captain leads.
		assertSame(crews.getCrewWithCaptain(this.captain.m_20148_()), crews.getCrewWithMember(pirate.m_20148_()));
		// The tag embeds the string of m_7770_.
		assertTrue(pirate.m_19880_().contains("recruit_name:" + pirate.m_7770_().getString()));
		assertTrue(pirate.m_20151_());
		assertTrue(pirate.m_21532_());
		assertEquals("§aThe recruit swears loyalty and follows you.", Game.lastMessage(this.captain));
	}

	@Test
	void aRevolutionaryRecruitsARevolutionaryWithoutACrew() {
		ServerPlayer revolutionary = this.game.player("revolutionary", 100);
		OPEntity target = this.game.npc("revolutionary", 10);
		Game.hold(revolutionary, Game.cup(revolutionary));

		Game.click(revolutionary, target);
		assertTrue(this.game.data().isOwner(target.m_20148_(), revolutionary.m_20148_()));
		// Revolutionaries recruit without needing or joining a crew.
		assertNull(FactionsWorldData.get().getCrewWithMember(target.m_20148_()));
	}

	@Test
	void eachRefusalSaysWhyAndKeepsTheCup() {
		OPEntity pirate = this.game.npc("pirate", 10);
		// Each case trips one check in turn: no faction, no cup, an untagged empty cup, a pirate
		// leading no crew, a faction mismatch for pirates and then for bandits, doriki, and prior
		// ownership.
		refused(this.game.player("", 1000), pirate, null, "§cOnly pirates, revolutionaries, or bandits can recruit.");
		refused(this.captain, pirate, ItemStack.f_41583_, "§cYou need a full sake cup to recruit.");
		refused(this.captain, pirate, new ItemStack(ModItems.SAKE_CUP.get()), "§cThis sake cup is empty — right-click in air first to fill it.");
		refused(this.game.player("pirate", 1000), pirate, null, "§cYou must be the captain of a crew to recruit pirates.");
		refused(this.captain, this.game.npc("revolutionary", 10), null, "§cPirates can only recruit pirates.");
		refused(this.game.player("bandit", 1000), pirate, null, "§cBandits can only recruit bandits.");
		// Both sides have 1000 doriki here and the recruit is refused, so equal doriki is not
		// enough. The same captain does recruit a pirate with 10.
		refused(this.captain, this.game.npc("pirate", 1000), null, "§cYour Doriki is too low to command this recruit.");
		// The target is a pirate already owned by the first captain, offered to a second captain.
		refused(this.game.captain(), this.game.recruit(this.captain), null, "§cThis recruit already follows another leader.");
	}

	@Test
	void anotherPlayerIsNeverRecruited() {
		ServerPlayer pirate = this.game.player("pirate", 10);
		ItemStack cup = Game.cup(this.captain);
		Game.hold(this.captain, cup);
		Game.click(this.captain, pirate);
		assertEquals(4, cup.m_41613_());
		assertFalse(this.game.data().isRecruited(pirate.m_20148_()));
		assertNull(FactionsWorldData.get().getCrewWithMember(pirate.m_20148_()));
	}

	@Test
	void theCapOfFifteenCountsStoredEggs() {
		for (int i = 0; i < 10; i++) this.game.recruit(this.captain);
		// Ten live recruits plus four stored ones make fourteen, so the next recruit is the
		// fifteenth and reaches MAX_RECRUITS_PER_PLAYER exactly.
		for (int i = 0; i < 4; i++) this.game.data().addStoredRecruit(this.captain.m_20148_());
		OPEntity fifteenth = this.game.recruit(this.captain);
		assertTrue(this.game.data().isOwner(fifteenth.m_20148_(), this.captain.m_20148_()));
		assertEquals(PirateRecruitSavedData.MAX_RECRUITS_PER_PLAYER, this.game.data().getTotalCount(this.captain.m_20148_()));

		// With fifteen counted, a sixteenth is refused even though only eleven are live.
		refused(this.captain, this.game.npc("pirate", 10), null, "§cYou already lead 15 recruits, stored ones included.");
	}

	@Test
	void theOwnersEmptyHandTogglesIdleAndFollow() {
		OPEntity recruit = this.game.recruit(this.captain);
		// The hand is already empty because recruit() cleared it, so this click toggles the
		// recruit instead of recruiting.
		Game.click(this.captain, recruit);
		assertTrue(recruit.m_19880_().contains("recruit_idle"));
		assertEquals(NPCCommand.IDLE, Game.receiver(recruit).getCurrentCommand());
		assertEquals("§eThe recruit is now idle.", Game.lastMessage(this.captain));

		Game.click(this.captain, recruit);
		assertFalse(recruit.m_19880_().contains("recruit_idle"));
		assertEquals(NPCCommand.FOLLOW, Game.receiver(recruit).getCurrentCommand());

		Game.hold(this.captain, new ItemStack(Items.f_42521_));
		Game.click(this.captain, recruit);
		assertEquals("§cUse an empty hand to command your recruit.", Game.lastMessage(this.captain));
	}

	@Test
	void aRecruitEatsASupportedFruitAndGetsItsAbilities() {
		OPEntity recruit = this.game.recruit(this.captain);
		ItemStack fruit = new ItemStack(Game.MERA, 2);
		Game.hold(this.captain, fruit);
		Game.click(this.captain, recruit);

		assertTrue(DevilFruitCapability.get(recruit).orElse(null).hasDevilFruit(Game.MERA));
		AbilityData abilities = AbilityCapability.get(recruit).orElse(null);
		assertTrue(abilities.hasUnlockedAbility(HikenAbility.INSTANCE.get()));
		assertSame(MeraLogiaAbility.INSTANCE.get(), abilities.getEquippedAbility(0).getCore());
		assertSame(HibashiraAbility.INSTANCE.get(), abilities.getEquippedAbility(9).getCore());
		assertTrue(recruit.f_21345_.goals.stream().anyMatch(goal -> goal.priority() == 2
				&& goal.goal() instanceof AbilityWrapperGoal wrapper && wrapper.core == HikenAbility.INSTANCE.get()));
		// Eating also syncs: the last packet sent must be the recruit's ability data, with the
		// captain among its receivers.
		ModNetwork.Sent sent = ModNetwork.SENT.get(ModNetwork.SENT.size() - 1);
		assertEquals(recruit.m_19879_(), ((SSyncAbilityDataPacket) sent.packet()).entityId);
		assertTrue(sent.to().contains(this.captain));
		// Only one fruit is eaten from the stack of two.
		assertEquals(1, fruit.m_41613_());
		assertEquals("§aYour recruit ate the Mera Mera no Mi!", Game.lastMessage(this.captain));

		// The remaining fruit is refused on this second click, and the Bari stack is refused as
		// unsupported, so the Mera count stays at 1 throughout.
		Game.click(this.captain, recruit);
		assertEquals("§cThis recruit already has a devil fruit.", Game.lastMessage(this.captain));
		OPEntity other = this.game.recruit(this.captain);
		Game.hold(this.captain, new ItemStack(Game.BARI));
		Game.click(this.captain, other);
		assertEquals("§cThis devil fruit cannot be given to a recruit.", Game.lastMessage(this.captain));
		assertEquals(1, fruit.m_41613_());
	}

	@Test
	void aJikiRecruitTakesMagneticItemsIntoItsOffhandUpToTheFreeRoom() {
		OPEntity recruit = this.game.recruit(this.captain);
		Game.hold(this.captain, new ItemStack(ModFruits.JIKI_JIKI_NO_MI));
		// Eating the Jiki fruit is what lets this recruit take iron. The other recruit below has
		// no fruit and answers iron with the empty-hand reminder.
		Game.click(this.captain, recruit);
		ItemStack iron = new ItemStack(Items.f_41913_, 30);
		Game.hold(this.captain, iron);

		Game.click(this.captain, recruit);
		// Right after eating, the first iron click already reports the supply as full.
		assertEquals("§eYour recruit's iron supply is full.", Game.lastMessage(this.captain));
		recruit.m_21206_().m_41764_(40);
		// With the offhand set to 40, only 64 − 40 = 24 ingots move, leaving 30 − 24 = 6 in the
		// captain's hand.
		Game.click(this.captain, recruit);
		assertEquals(64, recruit.m_21206_().m_41613_());
		assertEquals(6, iron.m_41613_());
		assertEquals("§aAdded 24x Iron Ingot to your recruit's iron supply.", Game.lastMessage(this.captain));
		recruit.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
		// With an empty offhand, all 6 remaining ingots move, the held stack empties, and m_21519_
		// for the offhand reads 0F.
		Game.click(this.captain, recruit);
		assertEquals(6, recruit.m_21206_().m_41613_());
		assertTrue(iron.m_41619_());
		assertEquals(0F, recruit.m_21519_(EquipmentSlot.OFFHAND));

		OPEntity other = this.game.recruit(this.captain);
		Game.hold(this.captain, new ItemStack(Items.f_41913_, 30));
		Game.click(this.captain, other);
		assertEquals("§cUse an empty hand to command your recruit.", Game.lastMessage(this.captain));
	}

	/** With stack null the player holds a filled cup of their own. */
	private void refused(Player player, OPEntity target, ItemStack stack, String message) {
		// The count is read before the click, so the check can show that the refusal left the held
		// stack untouched.
		ItemStack held = stack != null ? stack : Game.cup(player);
		int count = held.m_41613_();
		Game.hold(player, held);
		Game.click(player, target);
		assertEquals(message, Game.lastMessage(player));
		assertEquals(count, held.m_41613_());
		assertFalse(this.game.data().isOwner(target.m_20148_(), player.m_20148_()));
	}
}
