// Stand-in for Mine Mine no Mi's AbilitySwordItem: a weapon.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.world.item.Item;

public class AbilitySwordItem extends Item {
	public AbilitySwordItem(String name) {
		super(name, 1, null);
	}
}
