/*
 * Client-only key handling for handing gear to a recruit. One key mapping is registered on the mod
 * bus, and a Forge-bus tick listener watches it. On the tick where the key goes from up to down,
 * the listener sends a GearEquipPacket to the server through PirateNetwork.CHANNEL, carrying an id
 * read from the client. The static wasDown flag carries the key state from one tick to the next.
 */
package net.selbevia.piraterecruits.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.piraterecruits.PirateRecruitsMod;
import net.selbevia.piraterecruits.network.GearEquipPacket;
import net.selbevia.piraterecruits.network.PirateNetwork;

public class ModKeybinds
{
    // 82 is the R key
    public static final KeyMapping RECRUIT_GEAR_EQUIP =
            new KeyMapping("key.piraterecruits.gear_equip", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, 82, "key.categories.piraterecruits");

    @Mod.EventBusSubscriber(modid = PirateRecruitsMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents
    {
        @SubscribeEvent
        public static void onRegisterKeys(RegisterKeyMappingsEvent event)
        {
            event.register(ModKeybinds.RECRUIT_GEAR_EQUIP);
        }
    }

    @Mod.EventBusSubscriber(modid = PirateRecruitsMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeBusEvents
    {
        /**
         * The key state seen at the end of the previous client tick. It starts false, so a key
         * already held on the first tick counts as a press.
         */
        private static boolean wasDown = false;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event)
        {
            // Only the END phase is handled, so each tick is sampled once rather than in both its
            // START and END passes.
            if (event.phase != TickEvent.Phase.END) return;

            boolean down = ModKeybinds.RECRUIT_GEAR_EQUIP.m_90857_();
            // Edge detection: a packet is sent only on the tick the key changes from up to down,
            // so holding the key sends one packet, not one per tick.
            if (down && !wasDown) {
                Minecraft mc = Minecraft.m_91087_();
                // Both client fields must be non-null, and the id is read from the second one with
                // m_19879_. Otherwise the press is dropped.
                if (mc.f_91074_ != null && mc.f_91076_ != null) {
                    PirateNetwork.CHANNEL.sendToServer(new GearEquipPacket(mc.f_91076_.m_19879_()));
                }
            }
            // Updated on every END tick whether or not a packet was sent, so a dropped press is
            // not retried while the key stays held.
            wasDown = down;
        }
    }
}
