// Stand-in for Mine Mine no Mi's entity stats: the faction and Doriki attached to a player or NPC, saved with it.
package xyz.pixelatedw.mineminenomi.data.entity.stats;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public class EntityStats implements IEntityStats, ICapabilityProvider, INBTSerializable<CompoundTag> {
	private String faction = "";
	private double doriki;

	@Override
	public String getFaction() {
		return this.faction;
	}

	@Override
	public void setFaction(String faction) {
		this.faction = faction;
	}

	@Override
	public double getDoriki() {
		return this.doriki;
	}

	@Override
	public void setDoriki(double doriki) {
		this.doriki = doriki;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return EntityStatsCapability.INSTANCE.orEmpty(cap, LazyOptional.of(() -> this));
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Faction", this.faction);
		tag.m_128347_("Doriki", this.doriki);
		return tag;
	}

	@Override
	public void deserializeNBT(CompoundTag tag) {
		this.faction = tag.m_128461_("Faction");
		this.doriki = tag.m_128459_("Doriki");
	}
}
