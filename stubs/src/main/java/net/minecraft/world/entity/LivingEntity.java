// Stand-in for Minecraft's LivingEntity: health, equipment, last hurt by / last hurt, and being hurt through Forge's events.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
	private float health = 20.0F;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private LivingEntity lastHurtByMob;
	private Entity lastHurtMob;

	public LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public float m_21223_() {
		return this.health;
	}

	/**
	 * Fixed at 20 here, whereas Minecraft reads it from the max-health attribute.
	 */
	public float m_21233_() {
		return 20.0F;
	}

	/**
	 * Health is only capped from above, so it can go below zero, whereas Minecraft also clamps it
	 * at zero.
	 */
	public void m_21153_(float health) {
		this.health = Math.min(health, this.m_21233_());
	}

	public void m_5634_(float amount) {
		this.m_21153_(this.health + amount);
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && this.health > 0;
	}

	/**
	 * The amount is taken as given, with no armour, no invulnerability time and no change made by
	 * a LivingHurtEvent listener, all of which Minecraft applies.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
		if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount))) return false;
		this.health = Math.max(0, this.health - amount);
		if (this.health == 0) {
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
			this.m_142687_(RemovalReason.KILLED);
		}
		return true;
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return this.equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		this.equipment.put(slot, stack);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return this.m_21120_(InteractionHand.MAIN_HAND);
	}

	public ItemStack m_21206_() {
		return this.m_21120_(InteractionHand.OFF_HAND);
	}

	public void m_6703_(LivingEntity attacker) {
		this.lastHurtByMob = attacker;
	}

	public LivingEntity m_21188_() {
		return this.lastHurtByMob;
	}

	public void m_21335_(Entity target) {
		this.lastHurtMob = target;
	}

	public Entity m_21214_() {
		return this.lastHurtMob;
	}

	@Override
	public boolean m_20223_(CompoundTag tag) {
		tag.m_128347_("Health", this.health);
		return super.m_20223_(tag);
	}

	@Override
	public void m_20258_(CompoundTag tag) {
		super.m_20258_(tag);
		this.health = (float) tag.m_128459_("Health");
	}
}
