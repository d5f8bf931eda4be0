/*
 * Runs common setup: on the main thread it registers the captain advancement trigger and the
 * network channel. clientSetup has an empty body.
 */
package net.selbevia.piraterecruits.setup;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.selbevia.piraterecruits.advancements.BecomeCaptainTrigger;
import net.selbevia.piraterecruits.network.PirateNetwork;

public class PirateSetup {
    /**
     * Null until the work queued by commonSetup has run.
     */
    public static BecomeCaptainTrigger BECOME_CAPTAIN;

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the block to the main thread, out of Forge's parallel setup phase.
        event.enqueueWork(() -> {
            // Stores the trigger instance that m_10595_ returns.
            BECOME_CAPTAIN = CriteriaTriggers.m_10595_(new BecomeCaptainTrigger());
            PirateNetwork.registerPackets();
        });
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
    }
}
