// Stand-in for Minecraft's ItemStack: a count of one item, with an optional tag and hover name.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);

	private final Item item;
	private int count;
	private CompoundTag tag;
	private Component hoverName;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean m_41619_() {
		return this == f_41583_ || this.item == null || this.count <= 0;
	}

	public Item m_41720_() {
		return this.item;
	}

	public int m_41613_() {
		return this.count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41769_(int amount) {
		this.count += amount;
	}

	public void m_41774_(int amount) {
		this.count -= amount;
	}

	public int m_41741_() {
		return this.item == null ? 64 : this.item.maxStackSize;
	}

	public ItemStack m_41777_() {
		// An empty stack still gets a fresh copy here, where Minecraft returns EMPTY.
		ItemStack copy = new ItemStack(this.item, this.count);
		copy.tag = this.tag == null ? null : this.tag.m_6426_();
		copy.hoverName = this.hoverName;
		return copy;
	}

	public boolean m_41614_() {
		return this.item != null && this.item.m_41473_() != null;
	}

	public boolean m_41782_() {
		return this.tag != null;
	}

	public CompoundTag m_41783_() {
		return this.tag;
	}

	public void m_41751_(CompoundTag tag) {
		this.tag = tag;
	}

	/**
	 * Kept beside the tag, which stays as it was; Minecraft writes the name into the tag's display
	 * compound.
	 */
	public void m_41714_(Component name) {
		this.hoverName = name;
	}

	public Component m_41786_() {
		return this.hoverName != null ? this.hoverName : this.item.m_41466_();
	}

	public boolean m_41793_() {
		return this.tag != null && this.tag.m_128441_("Enchantments");
	}

	public boolean m_204117_(TagKey<Item> tag) {
		return tag.values().contains(this.item);
	}
}
