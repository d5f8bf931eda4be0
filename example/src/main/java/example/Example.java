/*
 * Runs the recruit flow by posting events on the Forge bus. main builds the level and loads the
 * mods, then sets up a pirate captain who leads a crew and a weaker pirate target. click posts a
 * main-hand entity interaction and prints only the chat lines that interaction added. Stats and
 * the crew must be in place before the cup click, since recruiting needs a captain whose Doriki is
 * higher than the target's.
 */
package example;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.api.events.entity.CrewEvent;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModItems;

/**
 * Plays the host: a stand-in server with one level and a client load the mod through the loader, then one
 * player founds a crew, recruits a pirate with a filled sake cup and commands it. Each chat line is printed.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = new ServerLevel(server);
		Minecraft client = new Minecraft();
		ModLoader.loadMods();

		ServerPlayer captain = new ServerPlayer(level, "Captain");
		level.m_7967_(captain);
		client.f_91074_ = captain;
		stats(captain, "pirate", 500);
		FactionsWorldData.get().addCrew(new Crew("Red Tide", captain.m_20148_()));
		MinecraftForge.EVENT_BUS.post(new CrewEvent.Create(captain));
		System.out.println("Advancements earned: " + captain.advancements);

		OPEntity pirate = OPEntity.TYPE.m_20615_(level);
		// Doriki 100 sits below the captain's 500, so the strict greater-than check passes.
		stats(pirate, "pirate", 100);
		level.m_7967_(pirate);

		ItemStack cup = new ItemStack(ModItems.SAKE_CUP.get());
		CompoundTag tag = new CompoundTag();
		// The "leader" value must be non-empty, or the handler reports the cup as empty and
		// recruits nothing.
		tag.m_128359_("leader", captain.m_20148_().toString());
		cup.m_41751_(tag);
		captain.m_21008_(InteractionHand.MAIN_HAND, cup);
		click(captain, pirate);

		// With an empty hand, the first click on the owned recruit adds "recruit_idle" and the
		// second removes it, so the recruit ends up following.
		captain.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		click(captain, pirate);
		click(captain, pirate);
		System.out.println("Recruit: " + pirate.m_5446_().getString() + ", tags " + pirate.m_19880_());
	}

	private static void stats(Entity entity, String faction, double doriki) {
		IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
		stats.setFaction(faction);
		stats.setDoriki(doriki);
	}

	private static void click(Player player, Entity target) {
		// Counting messages first lets the subList hold only the replies to this click.
		int seen = player.messages.size();
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, target, new Vec3(0, 1, 0)));
		player.messages.subList(seen, player.messages.size()).forEach(line -> System.out.println("[chat] " + line));
	}
}
