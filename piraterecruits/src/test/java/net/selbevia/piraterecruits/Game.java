/*
 * Sets up the shared test world. The static block starts a log capture and loads the mods once,
 * and each instance owns a fresh ServerLevel on the shared SERVER. Builder methods create players,
 * crew captains and NPCs with a faction and doriki, and recruit NPCs the way a player does: by
 * holding a filled cup and posting an interact event.
 */
package net.selbevia.piraterecruits;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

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
import net.minecraftforge.registries.ForgeRegistries;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;
import net.selbevia.piraterecruits.entities.RecruitCommand;

import xyz.pixelatedw.mineminenomi.api.caps.command.CommandReceiverCapability;
import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.world.FactionsWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/** The host for the tests: one server and one client load the mod through the loader once; each test makes its own level. */
public class Game {
	/**
	 * Holds the formatted text of each log event at INFO or above, filled by the appender below.
	 * It is never cleared, so it keeps the lines logged while the mods load.
	 */
	public static final List<String> LOG = new ArrayList<>();
	public static final MinecraftServer SERVER = new MinecraftServer();
	public static final Minecraft CLIENT = new Minecraft();
	/**
	 * Registered under mineminenomi ids. The tests rely on MERA being a supported fruit and BARI
	 * not.
	 */
	public static final AkumaNoMiItem MERA = ForgeRegistries.ITEMS.register("mineminenomi:mera_mera_no_mi", new AkumaNoMiItem("Mera Mera no Mi"));
	public static final AkumaNoMiItem BARI = ForgeRegistries.ITEMS.register("mineminenomi:bari_bari_no_mi", new AkumaNoMiItem("Bari Bari no Mi"));

	static {
		// The appender is attached before ModLoader.loadMods runs, so lines logged while the mods
		// are built and set up land in LOG.
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		AbstractAppender appender = new AbstractAppender("lines", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				LOG.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		context.getConfiguration().getRootLogger().addAppender(appender, org.apache.logging.log4j.Level.INFO, null);
		context.getConfiguration().getRootLogger().setLevel(org.apache.logging.log4j.Level.INFO);
		context.updateLoggers();
		try {
			ModLoader.loadMods();
		} catch (Exception e) {
			// A failed load fails class initialization, so every test that uses Game errors out
			// instead of running without the mod.
			throw new IllegalStateException(e);
		}
	}

	public final ServerLevel level = new ServerLevel(SERVER);

	public ServerPlayer player(String faction, double doriki) {
		ServerPlayer player = new ServerPlayer(this.level, "Player");
		// Stats are set before m_7967_ adds the entity, so anything run on joining already sees
		// the faction and doriki.
		stats(player, faction, doriki);
		this.level.m_7967_(player);
		return player;
	}

	/** A pirate player who captains a crew of their own. */
	public ServerPlayer captain() {
		ServerPlayer captain = this.player("pirate", 1000);
		// The crew name embeds the captain's m_20148_, so every captain gets a differently named
		// crew.
		FactionsWorldData.get().addCrew(new Crew("Crew of " + captain.m_20148_(), captain.m_20148_()));
		return captain;
	}

	public OPEntity npc(String faction, double doriki) {
		OPEntity npc = OPEntity.TYPE.m_20615_(this.level);
		stats(npc, faction, doriki);
		this.level.m_7967_(npc);
		return npc;
	}

	/** A pirate NPC recruited by the captain with a filled sake cup, as a player recruits one. */
	public OPEntity recruit(Player captain) {
		OPEntity pirate = this.npc("pirate", 10);
		hold(captain, cup(captain));
		click(captain, pirate);
		// The hand is set to ItemStack.f_41583_ afterwards, so the captain's next click on the
		// recruit is an empty-hand click instead of another recruit attempt.
		hold(captain, ItemStack.f_41583_);
		return pirate;
	}

	public PirateRecruitSavedData data() {
		return PirateRecruitSavedData.get(this.level);
	}

	public static void stats(Entity entity, String faction, double doriki) {
		// Requires the stats capability: if it is absent, orElse yields null and the next line
		// throws a NullPointerException.
		IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
		stats.setFaction(faction);
		stats.setDoriki(doriki);
	}

	public static ItemStack cup(Player leader) {
		// The stack holds four, so tests can see exactly one used up. The leader tag is what
		// separates this cup from an empty cup, which has no tag.
		ItemStack cup = new ItemStack(ModItems.SAKE_CUP.get(), 4);
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("leader", leader.m_20148_().toString());
		cup.m_41751_(tag);
		return cup;
	}

	public static void hold(Player player, ItemStack stack) {
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
	}

	/** A right click on an entity with the main hand. */
	public static boolean click(Player player, Entity target) {
		// Posts an EntityInteractSpecific with a fixed hit position of (0, 1, 0). The result is
		// Forge's cancelled flag.
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, target, new Vec3(0, 1, 0)));
	}

	public static RecruitCommand receiver(Entity entity) {
		// Casts without a check, so a capability of another type throws ClassCastException.
		return (RecruitCommand) CommandReceiverCapability.get(entity).orElse(null);
	}

	public static String lastMessage(Player player) {
		// Assumes at least one message: with an empty list, get(-1) throws.
		return player.messages.get(player.messages.size() - 1);
	}
}
