// Stand-in for Mine Mine no Mi's ModItems: the mod's items that this mod uses.
package xyz.pixelatedw.mineminenomi.init;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
	private static final Item SAKE_CUP_ITEM = ForgeRegistries.ITEMS.register("mineminenomi:sake_cup", new Item("Sake Cup", 16, null));
	public static final Supplier<Item> SAKE_CUP = () -> SAKE_CUP_ITEM;
}
