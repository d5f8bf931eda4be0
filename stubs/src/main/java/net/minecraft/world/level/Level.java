// Stand-in for Minecraft's Level: its side, game time, entities and players, and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class Level {
	public final Map<Integer, Entity> entities = new LinkedHashMap<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	private final boolean clientSide;
	private long gameTime;

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean m_5776_() {
		return this.clientSide;
	}

	public long m_46467_() {
		return this.gameTime;
	}

	public void tickTime() {
		this.gameTime++;
	}

	public Entity m_6815_(int id) {
		return this.entities.get(id);
	}

	public List<Player> m_6907_() {
		return this.entities.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	public Player m_46003_(UUID uuid) {
		return this.m_6907_().stream().filter(player -> player.m_20148_().equals(uuid)).findFirst().orElse(null);
	}

	public boolean m_7967_(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
		this.entities.put(entity.m_19879_(), entity);
		if (!this.clientSide) {
			// Every player starts tracking at once; Minecraft's server posts StartTracking only as
			// the entity comes within a player's range.
			for (Player player : this.m_6907_()) {
				if (player != entity) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity));
			}
		}
		return true;
	}

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Only records the sound; position, player, volume and pitch are ignored.
		this.sounds.add(sound);
	}
}
