// Stand-in for Mine Mine no Mi's ModTags: the item tags that this mod uses.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags {
	public static class Items {
		public static final TagKey<Item> MAGNETIC = new TagKey<>(new ResourceLocation("mineminenomi", "magnetic"));

		static {
			MAGNETIC.values().add(net.minecraft.world.item.Items.f_41913_);
		}
	}
}
