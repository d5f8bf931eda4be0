// Stand-in for Mine Mine no Mi's devil fruit data: the fruit an entity ate, saved with it.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class DevilFruit implements ICapabilityProvider, INBTSerializable<CompoundTag> {
	private AkumaNoMiItem fruit;

	public boolean hasAnyDevilFruit() {
		return this.fruit != null;
	}

	public boolean hasDevilFruit(AkumaNoMiItem fruit) {
		return this.fruit == fruit;
	}

	public Item getDevilFruitItem() {
		return this.fruit;
	}

	public void setDevilFruit(AkumaNoMiItem fruit) {
		this.fruit = fruit;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return DevilFruitCapability.INSTANCE.orEmpty(cap, LazyOptional.of(() -> this));
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		if (this.fruit != null) tag.m_128359_("Fruit", ForgeRegistries.ITEMS.getKey(this.fruit).toString());
		return tag;
	}

	@Override
	public void deserializeNBT(CompoundTag tag) {
		this.fruit = tag.m_128441_("Fruit") ? (AkumaNoMiItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("Fruit"))) : null;
	}
}
