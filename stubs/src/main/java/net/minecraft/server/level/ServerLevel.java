// Stand-in for Minecraft's ServerLevel: a level of a server, with its saved data and the particles sent in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	public final MinecraftServer server;
	public final List<ParticleOptions> particles = new ArrayList<>();
	public DimensionDataStorage dataStorage = new DimensionDataStorage(new HashMap<>());

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
		server.levels.add(this);
	}

	public Iterable<Entity> m_8583_() {
		return List.copyOf(this.entities.values());
	}

	/**
	 * Only records the particle and returns count, whereas Minecraft returns how many players the
	 * particle was sent to.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
			double dx, double dy, double dz, double speed) {
		this.particles.add(particle);
		return count;
	}

	public DimensionDataStorage m_8895_() {
		return this.dataStorage;
	}
}
