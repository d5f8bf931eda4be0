// Stand-in for Forge's NetworkEvent: the context a packet is handled in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayer sender;
		private boolean packetHandled;

		public Context(ServerPlayer sender) {
			this.sender = sender;
		}

		public ServerPlayer getSender() {
			return this.sender;
		}

		public void setPacketHandled(boolean handled) {
			this.packetHandled = handled;
		}

		public boolean getPacketHandled() {
			return this.packetHandled;
		}
	}
}
