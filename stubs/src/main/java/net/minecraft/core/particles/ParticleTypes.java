// Stand-in for Minecraft's ParticleTypes: the particle kinds the mod uses.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>();
}
