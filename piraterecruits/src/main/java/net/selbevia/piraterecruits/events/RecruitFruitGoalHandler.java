/*
 * Keeps the devil fruit powers of recruited OPEntity mobs working on the server and visible to
 * clients. Both handlers use the same gate: the mob must be an OPEntity on a ServerLevel,
 * PirateRecruitSavedData must report it recruited, and its DevilFruitCapability must hold a fruit.
 * When the mob joins a level, an AkumaNoMiItem fruit is handed to FruitAbilityInjector. When a
 * player starts tracking it, an SSyncAbilityDataPacket goes to that one player.
 */
package net.selbevia.piraterecruits.events;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.PirateRecruitsMod;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;
import net.selbevia.piraterecruits.util.FruitAbilityInjector;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModNetwork;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncAbilityDataPacket;

@Mod.EventBusSubscriber(modid = PirateRecruitsMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RecruitFruitGoalHandler {
    
    /**
     * Inject fruit abilities when recruit joins the world.
     */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof OPEntity recruit)) return;
        // The saved-data lookup needs a ServerLevel, so joins on the client return here.
        if (!(event.getLevel() instanceof ServerLevel world)) return;
        
        PirateRecruitSavedData data = PirateRecruitSavedData.get(world);
        if (!data.isRecruited(recruit.m_20148_())) return;
        
        // Mobs without the devil fruit capability are skipped silently, since ifPresent runs
        // nothing for them.
        DevilFruitCapability.get(recruit).ifPresent(df -> {
            if (!df.hasAnyDevilFruit()) return;
            
            Item item = df.getDevilFruitItem();
            // A fruit item that is not an AkumaNoMiItem, null included, leaves the recruit without
            // injected abilities.
            if (!(item instanceof AkumaNoMiItem fruit)) return;
            
            // This runs on every join event, so a recruit added to a level again gets its
            // abilities injected again.
            FruitAbilityInjector.inject(fruit, recruit);
        });
    }
    
    /**
     * Sync fruit data to a player when they start tracking the recruit.
     * This runs server-side only.
     */
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getTarget() instanceof OPEntity recruit)) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Only a player whose level is a ServerLevel can reach the saved data.
        if (!(player.m_9236_() instanceof ServerLevel world)) return;
        
        PirateRecruitSavedData data = PirateRecruitSavedData.get(world);
        if (!data.isRecruited(recruit.m_20148_())) return;
        
        DevilFruitCapability.get(recruit).ifPresent(df -> {
            if (!df.hasAnyDevilFruit()) return;
            // Sync the recruit's fruit data to this player
            ModNetwork.sendTo(new SSyncAbilityDataPacket(recruit), player);
        });
    }
}
