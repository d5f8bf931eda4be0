/*
 * Exercises PirateGearEquipEvents.handleEquip on a cup-recruited pirate, both through the client
 * key, packet and server path and by direct calls. The tests check armour swaps that hand the old
 * piece back, food healing by a clamped amount, weapon swaps that drop the old weapon, and the
 * cases that must leave everything untouched.
 */
package net.selbevia.piraterecruits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.selbevia.piraterecruits.client.ModKeybinds;
import net.selbevia.piraterecruits.events.PirateGearEquipEvents;

import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;

class GearEquipTest {
	private static final ArmorItem HELMET = new ArmorItem("Helmet", EquipmentSlot.HEAD);

	private final Game game = new Game();
	private final ServerPlayer captain = this.game.captain();
	private final OPEntity recruit = this.game.recruit(this.captain);

	@Test
	void theGearKeySendsThePacketOnceAndTheRecruitPutsOnTheArmour() {
		ItemStack oldHelmet = new ItemStack(HELMET);
		this.recruit.m_8061_(EquipmentSlot.HEAD, oldHelmet);
		ItemStack helmets = new ItemStack(HELMET, 2);
		Game.hold(this.captain, helmets);
		Game.receiver(this.recruit).setCurrentCommand(null, NPCCommand.IDLE);
		Game.CLIENT.f_91074_ = this.captain;
		Game.CLIENT.f_91076_ = this.recruit;

		// The key stays down across two client ticks, yet the held helmets only drop from 2 to 1,
		// so holding the key equips once. The third tick sees the key released.
		ModKeybinds.RECRUIT_GEAR_EQUIP.m_7249_(true);
		Game.CLIENT.tick();
		Game.CLIENT.tick();
		ModKeybinds.RECRUIT_GEAR_EQUIP.m_7249_(false);
		Game.CLIENT.tick();

		assertSame(HELMET, this.recruit.m_6844_(EquipmentSlot.HEAD).m_41720_());
		assertEquals(1, helmets.m_41613_());
		// The replaced helmet goes back to the captain as the very same stack, in inventory slot
		// 0.
		assertSame(oldHelmet, this.captain.m_150109_().items.get(0));
		assertEquals(NPCCommand.FOLLOW, Game.receiver(this.recruit).getCurrentCommand());
	}

	@Test
	void foodHealsTheProductOfItsValuesBetweenOneAndFiveOnlyWhenHurt() {
		ItemStack steaks = new ItemStack(new Item("Steak", 64, new FoodProperties(8, 0.8F)), 3);
		equip(steaks);
		// Before m_21153_(10), the first offer is refused and all 3 steaks stay.
		assertEquals(3, steaks.m_41613_());

		this.recruit.m_21153_(10);
		equip(steaks);
		// Steak: 8 × 0.8 = 6.4, clamped to 5, so 10 becomes 15. Cookie: 2 × 0.1 = 0.2, raised to
		// 1, giving 16. Bread: 5 × 0.6 = 3, giving 19.
		assertEquals(15, this.recruit.m_21223_());
		assertEquals(2, steaks.m_41613_());
		equip(new ItemStack(new Item("Cookie", 64, new FoodProperties(2, 0.1F))));
		assertEquals(16, this.recruit.m_21223_());
		equip(new ItemStack(new Item("Bread", 64, new FoodProperties(5, 0.6F))));
		assertEquals(19, this.recruit.m_21223_());
	}

	@Test
	void aWeaponReplacesTheMainHandAndTheOldOneIsDroppedWhenTheInventoryIsFull() {
		ItemStack oldSword = new ItemStack(new ModSwordItem("Old Sword"));
		this.recruit.m_8061_(EquipmentSlot.MAINHAND, oldSword);
		for (int i = 0; i < 36; i++) this.captain.m_150109_().m_36054_(new ItemStack(Items.f_42521_));
		ModSwordItem sword = new ModSwordItem("Sword");

		equip(new ItemStack(sword));
		assertSame(sword, this.recruit.m_21205_().m_41720_());
		// The old sword is matched by identity among the level's ItemEntity objects, so the very
		// same stack must be dropped.
		assertTrue(this.game.level.entities.values().stream().anyMatch(entity -> entity instanceof ItemEntity item && item.m_32055_() == oldSword));
	}

	@Test
	void enchantedArmourOtherItemsAndOtherPlayersMobsAreLeftAlone() {
		ItemStack enchanted = new ItemStack(HELMET);
		CompoundTag tag = new CompoundTag();
		// An Enchantments key, even holding an empty compound, is enough to keep the worn helmet
		// in place.
		tag.m_128365_("Enchantments", new CompoundTag());
		enchanted.m_41751_(tag);
		this.recruit.m_8061_(EquipmentSlot.HEAD, enchanted);
		ItemStack helmet = new ItemStack(HELMET);
		equip(helmet);
		assertSame(enchanted, this.recruit.m_6844_(EquipmentSlot.HEAD));

		ItemStack eggs = new ItemStack(Items.f_42521_, 5);
		equip(eggs);
		assertEquals(5, eggs.m_41613_());

		// This recruit belongs to a different captain, so the helmet keeps its count and the
		// stranger's head slot stays empty.
		OPEntity stranger = this.game.recruit(this.game.captain());
		Game.hold(this.captain, helmet);
		PirateGearEquipEvents.handleEquip(this.captain, stranger);
		assertEquals(1, helmet.m_41613_());
		assertTrue(stranger.m_6844_(EquipmentSlot.HEAD).m_41619_());
	}

	/**
	 * Calls handleEquip directly, skipping the key and the packet.
	 */
	private void equip(ItemStack held) {
		Game.hold(this.captain, held);
		PirateGearEquipEvents.handleEquip(this.captain, this.recruit);
	}
}
