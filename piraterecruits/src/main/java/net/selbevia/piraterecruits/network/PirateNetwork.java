/*
 * Builds the mod's one SimpleChannel and registers its one packet type.
 */
package net.selbevia.piraterecruits.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PirateNetwork {

    /**
     * Both sides accept only this exact string, so a peer reporting any other protocol is refused.
     */
    private static final String PROTOCOL = "1";
    /**
     * Stays null until registerPackets runs.
     */
    public static SimpleChannel CHANNEL;

    public static void registerPackets() {
        CHANNEL = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("piraterecruits", "main"))
                .networkProtocolVersion(() -> PROTOCOL)
                .clientAcceptedVersions(PROTOCOL::equals)
                .serverAcceptedVersions(PROTOCOL::equals)
                .simpleChannel();

        // Message ids are assigned in registration order from 0, so client and server must
        // register packets in the same order.
        int id = 0;
        CHANNEL.messageBuilder(GearEquipPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(GearEquipPacket::encode)
                .decoder(GearEquipPacket::decode)
                .consumerMainThread(GearEquipPacket::handle)
                .add();
    }
}
