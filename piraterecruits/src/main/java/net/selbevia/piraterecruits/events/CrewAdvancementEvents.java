/*
 * Fires the become-captain advancement trigger when a crew-creation event's entity is a server
 * player. Other entity types are ignored.
 */
package net.selbevia.piraterecruits.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.PirateRecruitsMod;
import net.selbevia.piraterecruits.setup.PirateSetup;

import xyz.pixelatedw.mineminenomi.api.events.entity.CrewEvent;

@Mod.EventBusSubscriber(modid = PirateRecruitsMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CrewAdvancementEvents {

    @SubscribeEvent
    public static void onCrewCreate(CrewEvent.Create event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Returns quietly while the BECOME_CAPTAIN field is null, so a crew created then
            // grants nothing.
            if (PirateSetup.BECOME_CAPTAIN == null)
                return;
            PirateSetup.BECOME_CAPTAIN.trigger(player);
        }
    }
}
