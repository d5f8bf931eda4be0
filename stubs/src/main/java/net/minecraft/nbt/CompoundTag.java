// Stand-in for Minecraft's CompoundTag: a map of named values; a missing key reads as empty, 0 or "".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public CompoundTag m_128469_(String key) {
		return this.values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public UUID m_128342_(String key) {
		return (UUID) this.values.get(key);
	}

	public int m_128451_(String key) {
		return this.values.get(key) instanceof Integer i ? i : 0;
	}

	public double m_128459_(String key) {
		return this.values.get(key) instanceof Double d ? d : 0;
	}

	public String m_128461_(String key) {
		return this.values.get(key) instanceof String s ? s : "";
	}

	public void m_128365_(String key, Tag tag) {
		this.values.put(key, tag);
	}

	/**
	 * Keeps the UUID object itself, whereas Minecraft stores it as an int array tag.
	 */
	public void m_128362_(String key, UUID value) {
		this.values.put(key, value);
	}

	public void m_128405_(String key, int value) {
		this.values.put(key, value);
	}

	public void m_128347_(String key, double value) {
		this.values.put(key, value);
	}

	public void m_128359_(String key, String value) {
		this.values.put(key, value);
	}

	public Set<String> m_128431_() {
		return this.values.keySet();
	}

	public boolean m_128441_(String key) {
		return this.values.containsKey(key);
	}

	public void m_128473_(String key) {
		this.values.remove(key);
	}

	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		this.values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.m_6426_() : value));
		return copy;
	}
}
