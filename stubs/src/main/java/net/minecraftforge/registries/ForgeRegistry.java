// Stand-in for Forge's ForgeRegistry: values registered under ids.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new HashMap<>();

	/**
	 * This stub accepts entries at any time, while Forge throws once its registry is locked.
	 */
	public <T extends V> T register(String id, T value) {
		this.entries.put(new ResourceLocation(id), value);
		return value;
	}

	public V getValue(ResourceLocation id) {
		return this.entries.get(id);
	}

	public ResourceLocation getKey(V value) {
		return this.entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
