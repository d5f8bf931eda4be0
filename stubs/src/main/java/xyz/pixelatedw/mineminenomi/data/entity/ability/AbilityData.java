// Stand-in for Mine Mine no Mi's ability data: the abilities an entity unlocked, with how, and its 80 equip slots.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class AbilityData implements ICapabilityProvider {
	private final Map<AbilityCore<?>, AbilityUnlock> unlocked = new HashMap<>();
	private final IAbility[] equipped = new IAbility[80];

	public boolean hasUnlockedAbility(AbilityCore<?> core) {
		return this.unlocked.containsKey(core);
	}

	public void addUnlockedAbility(AbilityCore<?> core, AbilityUnlock unlock) {
		this.unlocked.put(core, unlock);
	}

	public boolean hasEquippedAbility(AbilityCore<?> core) {
		return Arrays.stream(this.equipped).anyMatch(ability -> ability != null && ability.getCore() == core);
	}

	public IAbility getEquippedAbility(int slot) {
		return this.equipped[slot];
	}

	public void setEquippedAbility(int slot, IAbility ability) {
		this.equipped[slot] = ability;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return AbilityCapability.INSTANCE.orEmpty(cap, LazyOptional.of(() -> this));
	}
}
