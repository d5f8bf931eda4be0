/*
 * Carries one int, the target's entity id, and resolves it on the server. encode and decode must
 * stay symmetric: one writeInt is read back by one readInt. handle looks up the id in the sender's
 * level and passes a living target to PirateGearEquipEvents.handleEquip.
 */
package net.selbevia.piraterecruits.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.selbevia.piraterecruits.events.PirateGearEquipEvents;

/**
 * Client-to-server packet requesting a gear equip on a target entity.
 * Handled server-side by PirateGearEquipEvents.
 */
public class GearEquipPacket {

    private final int targetId;

    public GearEquipPacket(int targetId) {
        this.targetId = targetId;
    }

    // ----- encode/decode -----

    public static void encode(GearEquipPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.targetId);
    }

    public static GearEquipPacket decode(FriendlyByteBuf buf) {
        return new GearEquipPacket(buf.readInt());
    }

    // ----- handler (runs on server) -----

    public static void handle(GearEquipPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // getSender gives null when no player sent the packet, and then nothing is equipped.
        Player player = context.getSender();

        if (player != null) {
            // The instanceof test is also false for a null result, so an unknown id or a
            // non-living entity is ignored.
            Entity target = player.m_9236_().m_6815_(msg.targetId);
            if (target instanceof LivingEntity living) {
                PirateGearEquipEvents.handleEquip(player, living);
            }
        }
        // The packet is marked handled on every path, including when no target was found.
        context.setPacketHandled(true);
    }
}
