// Stand-in for Forge's AttachCapabilitiesEvent: posted when an object is built, to attach capability providers by id.
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
	private final T object;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

	public AttachCapabilitiesEvent(T object) {
		this.object = object;
	}

	public T getObject() {
		return this.object;
	}

	public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
		// A repeated key replaces the provider; Forge throws on a duplicate key.
		this.capabilities.put(key, provider);
	}

	public Map<ResourceLocation, ICapabilityProvider> getCapabilities() {
		return this.capabilities;
	}
}
