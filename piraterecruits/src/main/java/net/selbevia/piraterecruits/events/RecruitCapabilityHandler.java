/*
 * Attaches a command-receiver capability to each OPEntity as Forge builds its capabilities, backed
 * by a RecruitCommand that wraps that mob. Other entities are ignored, and the handler backs off
 * when a provider is already present under CommandReceiverCapability.ID, so it only fills that
 * gap.
 */
package net.selbevia.piraterecruits.events;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.PirateRecruitsMod;
import net.selbevia.piraterecruits.entities.RecruitCommand;

import xyz.pixelatedw.mineminenomi.api.caps.command.CommandReceiverCapability;
import xyz.pixelatedw.mineminenomi.api.caps.command.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

@Mod.EventBusSubscriber(modid = PirateRecruitsMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RecruitCapabilityHandler {

    /**
     * Key for this provider in the event's capability map; it differs from the
     * CommandReceiverCapability.ID key checked below.
     */
    private static final ResourceLocation ID = new ResourceLocation("piraterecruits", "recruit_command");

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (!(event.getObject() instanceof OPEntity mob)) return;
        // Skip if another mod already provided this capability
        if (event.getCapabilities().containsKey(CommandReceiverCapability.ID)) return;

        // The RecruitCommand is built only the first time the optional is resolved, then reused
        // for later queries on the same mob.
        LazyOptional<ICommandReceiver> lazy = LazyOptional.of(() -> new RecruitCommand(mob));
        event.addCapability(ID, new ICapabilityProvider() {

            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                // orEmpty returns the lazy receiver only when the query asks for the capability in
                // CommandReceiverCapability.INSTANCE; any other capability, from any side, gets an
                // empty optional.
                return CommandReceiverCapability.INSTANCE.orEmpty(cap, lazy);
            }
        });
    }
}
