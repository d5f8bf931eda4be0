// Stand-in for Minecraft's Items: the game's items the mod uses, registered under their ids.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_42521_ = ForgeRegistries.ITEMS.register("minecraft:egg", new Item("Egg", 16, null));
	public static final Item f_41913_ = ForgeRegistries.ITEMS.register("minecraft:iron_ingot", new Item("Iron Ingot", 64, null));
}
