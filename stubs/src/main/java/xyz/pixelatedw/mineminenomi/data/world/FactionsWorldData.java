// Stand-in for Mine Mine no Mi's FactionsWorldData: the crews of the running server.
package xyz.pixelatedw.mineminenomi.data.world;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

import xyz.pixelatedw.mineminenomi.api.crew.Crew;

public class FactionsWorldData {
	private static final FactionsWorldData INSTANCE = new FactionsWorldData();
	private final List<Crew> crews = new ArrayList<>();

	public static FactionsWorldData get() {
		// Unlike the mod, which keeps crews in the server world's saved data, this stub shares one
		// static crew list across servers and never saves it.
		return ServerLifecycleHooks.getCurrentServer() == null ? null : INSTANCE;
	}

	public void addCrew(Crew crew) {
		this.crews.add(crew);
	}

	public Crew getCrewWithCaptain(UUID uuid) {
		return this.crews.stream().filter(crew -> crew.getCaptain() != null && crew.getCaptain().getUUID().equals(uuid)).findFirst().orElse(null);
	}

	public Crew getCrewWithMember(UUID uuid) {
		return this.crews.stream().filter(crew -> crew.getMembers().stream().anyMatch(member -> member.getUUID().equals(uuid))).findFirst().orElse(null);
	}

	public void addCrewMember(Crew crew, LivingEntity entity, boolean update) {
		crew.getMembers().add(new Crew.Member(entity.m_20148_(), false));
	}

	public void removeCrewMember(Level level, Crew crew, UUID uuid) {
		crew.getMembers().removeIf(member -> member.getUUID().equals(uuid));
	}
}
