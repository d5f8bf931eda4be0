// Stand-in for Minecraft's Mob: goals, a target changed through Forge's event, drop chances and persistence.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	private LivingEntity target;
	private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
	private boolean persistenceRequired;

	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public void m_6710_(LivingEntity target) {
		// A listener cannot swap the target here, since the argument is always kept; Forge's Mob
		// takes the event's getNewTarget() when the event isn't cancelled.
		if (!MinecraftForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target))) this.target = target;
	}

	public LivingEntity m_5448_() {
		return this.target;
	}

	public void m_21409_(EquipmentSlot slot, float chance) {
		this.dropChances.put(slot, chance);
	}

	public float m_21519_(EquipmentSlot slot) {
		return this.dropChances.getOrDefault(slot, 0.085F);
	}

	public void m_21530_() {
		this.persistenceRequired = true;
	}

	public boolean m_21532_() {
		return this.persistenceRequired;
	}
}
