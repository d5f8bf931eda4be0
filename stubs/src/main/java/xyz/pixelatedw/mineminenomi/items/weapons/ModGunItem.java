// Stand-in for Mine Mine no Mi's ModGunItem: a weapon.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.world.item.Item;

public class ModGunItem extends Item {
	public ModGunItem(String name) {
		super(name, 1, null);
	}
}
