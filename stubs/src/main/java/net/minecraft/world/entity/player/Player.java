// Stand-in for Minecraft's Player: a name, an inventory, dropping items and the chat lines the player is sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final Inventory inventory = new Inventory();

	public Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	@Override
	public Component m_5446_() {
		return Component.m_237113_(this.name);
	}

	public Inventory m_150109_() {
		return this.inventory;
	}

	public boolean m_36356_(ItemStack stack) {
		return this.inventory.m_36054_(stack);
	}

	public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
		// Ignores randomly and places the item at the player's position; Minecraft throws it from
		// near eye height with motion.
		ItemEntity item = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), stack);
		this.m_9236_().m_7967_(item);
		return item;
	}

	public void m_213846_(Component message) {
		this.messages.add(message.getString());
	}
}
