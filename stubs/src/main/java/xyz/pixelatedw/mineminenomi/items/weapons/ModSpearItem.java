// Stand-in for Mine Mine no Mi's ModSpearItem: a weapon.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.world.item.Item;

public class ModSpearItem extends Item {
	public ModSpearItem(String name) {
		super(name, 1, null);
	}
}
