// Stand-in for Minecraft's Entity: id, UUID, level, position, tags, custom name, life, saving, and Forge's capabilities.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Entity implements ICapabilityProvider {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

	private final EntityType<?> type;
	private final Level level;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private UUID uuid = UUID.randomUUID();
	private final Set<String> tags = new HashSet<>();
	private Component customName;
	private boolean customNameVisible;
	private boolean shiftKeyDown;
	private boolean removed;
	private double x, y, z;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : this.capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent()) return found;
		}
		return LazyOptional.empty();
	}

	public Level m_9236_() {
		return this.level;
	}

	public UUID m_20148_() {
		return this.uuid;
	}

	public int m_19879_() {
		return this.id;
	}

	public Set<String> m_19880_() {
		return this.tags;
	}

	public boolean m_20049_(String tag) {
		return this.tags.add(tag);
	}

	public boolean m_20137_(String tag) {
		return this.tags.remove(tag);
	}

	public void m_6593_(Component name) {
		this.customName = name;
	}

	public Component m_7770_() {
		return this.customName;
	}

	public boolean m_8077_() {
		return this.customName != null;
	}

	public Component m_5446_() {
		return this.m_8077_() ? this.customName : Component.m_237113_(ForgeRegistries.ENTITY_TYPES.getKey(this.type).m_135815_());
	}

	public void m_20340_(boolean visible) {
		this.customNameVisible = visible;
	}

	public boolean m_20151_() {
		return this.customNameVisible;
	}

	public boolean m_6084_() {
		return !this.removed;
	}

	public EntityType<?> m_6095_() {
		return this.type;
	}

	public boolean m_6144_() {
		return this.shiftKeyDown;
	}

	public void m_20260_(boolean sneaking) {
		this.shiftKeyDown = sneaking;
	}

	public double m_20185_() {
		return this.x;
	}

	public double m_20186_() {
		return this.y;
	}

	public double m_20189_() {
		return this.z;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * The height is fixed for every entity here, whereas Minecraft takes it from the entity's
	 * dimensions.
	 */
	public float m_20206_() {
		return 1.8F;
	}

	/**
	 * Always returns true, whereas Minecraft returns false for a removed entity, and the custom
	 * name is saved as plain text rather than as Minecraft's JSON.
	 */
	@SuppressWarnings("unchecked")
	public boolean m_20223_(CompoundTag tag) {
		ResourceLocation typeId = ForgeRegistries.ENTITY_TYPES.getKey(this.type);
		if (typeId != null) tag.m_128359_("id", typeId.toString());
		tag.m_128362_("UUID", this.uuid);
		if (this.customName != null) tag.m_128359_("CustomName", this.customName.getString());
		CompoundTag tagsTag = new CompoundTag();
		this.tags.forEach(name -> tagsTag.m_128405_(name, 1));
		tag.m_128365_("Tags", tagsTag);
		CompoundTag caps = new CompoundTag();
		this.capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> saved) caps.m_128365_(key.toString(), ((INBTSerializable<CompoundTag>) saved).serializeNBT());
		});
		tag.m_128365_("ForgeCaps", caps);
		return true;
	}

	/**
	 * A tag without a UUID sets the UUID to null here, whereas Minecraft keeps the current UUID.
	 */
	@SuppressWarnings("unchecked")
	public void m_20258_(CompoundTag tag) {
		this.uuid = tag.m_128342_("UUID");
		this.customName = tag.m_128441_("CustomName") ? Component.m_237113_(tag.m_128461_("CustomName")) : null;
		this.tags.clear();
		this.tags.addAll(tag.m_128469_("Tags").m_128431_());
		CompoundTag caps = tag.m_128469_("ForgeCaps");
		this.capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> saved && caps.m_128441_(key.toString()))
				((INBTSerializable<CompoundTag>) saved).deserializeNBT(caps.m_128469_(key.toString()));
		});
	}

	/**
	 * The reason is ignored here, whereas Minecraft keeps it as the entity's removal reason.
	 */
	public void m_142687_(RemovalReason reason) {
		this.removed = true;
		this.level.entities.remove(this.id);
	}

	public enum RemovalReason { KILLED, DISCARDED }
}
