// Stand-in for Minecraft's Inventory: a player's 36 slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

	public boolean m_36054_(ItemStack stack) {
		// No merging into matching stacks, unlike Minecraft.
		for (int slot = 0; slot < this.items.size(); slot++) {
			if (this.items.get(slot).m_41619_()) {
				this.items.set(slot, stack);
				return true;
			}
		}
		return false;
	}
}
