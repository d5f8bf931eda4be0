// Stand-in for Forge's PlayerInteractEvent: a player's right click with one hand, on an entity, a block or the air.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class PlayerInteractEvent extends PlayerEvent {
	private final InteractionHand hand;
	private InteractionResult cancellationResult = InteractionResult.PASS;

	public PlayerInteractEvent(Player player, InteractionHand hand) {
		super(player);
		this.hand = hand;
	}

	public InteractionHand getHand() {
		return this.hand;
	}

	public ItemStack getItemStack() {
		return this.getEntity().m_21120_(this.hand);
	}

	public Level getLevel() {
		return this.getEntity().m_9236_();
	}

	public InteractionResult getCancellationResult() {
		return this.cancellationResult;
	}

	public void setCancellationResult(InteractionResult result) {
		this.cancellationResult = result;
	}

	public static class EntityInteractSpecific extends PlayerInteractEvent {
		private final Entity target;

		public EntityInteractSpecific(Player player, InteractionHand hand, Entity target, Vec3 localPos) {
			super(player, hand);
			// localPos is dropped; Forge keeps it for getLocalPos.
			this.target = target;
		}

		public Entity getTarget() {
			return this.target;
		}
	}

	public static class EntityInteract extends PlayerInteractEvent {
		private final Entity target;

		public EntityInteract(Player player, InteractionHand hand, Entity target) {
			super(player, hand);
			this.target = target;
		}

		public Entity getTarget() {
			return this.target;
		}
	}

	public static class RightClickBlock extends PlayerInteractEvent {
		private final BlockHitResult hitVec;

		public RightClickBlock(Player player, InteractionHand hand, BlockHitResult hitVec) {
			super(player, hand);
			// Built from the hit alone, without Forge's block position, face or use-block and
			// use-item results.
			this.hitVec = hitVec;
		}

		public BlockHitResult getHitVec() {
			return this.hitVec;
		}
	}

	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(Player player, InteractionHand hand) {
			super(player, hand);
		}
	}
}
