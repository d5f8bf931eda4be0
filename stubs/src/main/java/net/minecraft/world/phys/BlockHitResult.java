// Stand-in for Minecraft's BlockHitResult: the point where a click met a block.
package net.minecraft.world.phys;

public class BlockHitResult {
	private final Vec3 location;

	public BlockHitResult(Vec3 location) {
		this.location = location;
	}

	public Vec3 m_82450_() {
		return this.location;
	}
}
