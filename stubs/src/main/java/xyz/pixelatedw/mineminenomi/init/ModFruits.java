// Stand-in for Mine Mine no Mi's ModFruits: the devil fruits that this mod names.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraftforge.registries.ForgeRegistries;

import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class ModFruits {
	public static final AkumaNoMiItem JIKI_JIKI_NO_MI = ForgeRegistries.ITEMS.register("mineminenomi:jiki_jiki_no_mi", new AkumaNoMiItem("Jiki Jiki no Mi"));
}
