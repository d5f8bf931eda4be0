// Stand-in for Mine Mine no Mi's AkumaNoMiItem: a devil fruit.
package xyz.pixelatedw.mineminenomi.items;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public class AkumaNoMiItem extends Item {
	public AkumaNoMiItem(String name) {
		super(name, 64, null);
	}

	public Component getDevilFruitName() {
		return this.m_41466_();
	}
}
