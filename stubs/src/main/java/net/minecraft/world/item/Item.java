// Stand-in for Minecraft's Item: a kind of item with a name, a max stack size and, for food, its properties.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;

public class Item {
	private final String name;
	final int maxStackSize;
	private final FoodProperties food;

	public Item(String name, int maxStackSize, FoodProperties food) {
		this.name = name;
		this.maxStackSize = maxStackSize;
		this.food = food;
	}

	public Component m_41466_() {
		return Component.m_237113_(this.name);
	}

	public FoodProperties m_41473_() {
		return this.food;
	}
}
