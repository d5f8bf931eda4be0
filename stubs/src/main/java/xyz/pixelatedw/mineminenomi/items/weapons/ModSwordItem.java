// Stand-in for Mine Mine no Mi's ModSwordItem: a weapon.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.world.item.Item;

public class ModSwordItem extends Item {
	public ModSwordItem(String name) {
		super(name, 1, null);
	}
}
