// Stand-in for Minecraft's TagKey: a named tag and the values that belong to it.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location, Set<T> values) {
	public TagKey(ResourceLocation location) {
		this(location, new HashSet<>());
	}
}
