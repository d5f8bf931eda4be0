// Stand-in for Minecraft's DimensionDataStorage: one SavedData a name, loaded from the tags saved under that name.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	public final Map<String, CompoundTag> files;
	private final Map<String, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(Map<String, CompoundTag> files) {
		this.files = files;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) this.cache.computeIfAbsent(name, key -> this.files.containsKey(key) ? load.apply(this.files.get(key)) : create.get());
	}

	public void m_78151_() {
		// Saves every cached entry, dirty or not, and leaves the flags set; Minecraft writes only
		// dirty data.
		this.cache.forEach((name, data) -> this.files.put(name, data.m_7176_(new CompoundTag())));
	}
}
