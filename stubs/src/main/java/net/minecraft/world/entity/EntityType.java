// Stand-in for Minecraft's EntityType: a kind of entity, looked up by its registered id, that builds entities.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = ForgeRegistries.ENTITY_TYPES.register("minecraft:player", new EntityType<>(null));
	public static final EntityType<ItemEntity> ITEM = ForgeRegistries.ENTITY_TYPES.register("minecraft:item", new EntityType<>(null));
	public static final EntityType<Projectile> ARROW = ForgeRegistries.ENTITY_TYPES.register("minecraft:arrow", new EntityType<>(Projectile::new));

	private final EntityFactory<T> factory;

	public EntityType(EntityFactory<T> factory) {
		this.factory = factory;
	}

	public static Optional<EntityType<?>> m_20632_(String id) {
		return Optional.ofNullable(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)));
	}

	/**
	 * Throws for PLAYER and ITEM, whose factory is null here, whereas Minecraft builds an item
	 * entity and returns null for a player.
	 */
	public T m_20615_(Level level) {
		return this.factory.create(this, level);
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
}
