// Stand-in for Forge's SimpleChannel: keeps its messages; a message sent to the server is encoded, decoded and handled with the local client's player on the server as sender.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
	public final ResourceLocation name;
	public final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	/**
	 * The id and direction are ignored here, while Forge uses the id to tell messages apart.
	 */
	public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
		return new MessageBuilder<>(type);
	}

	/**
	 * Unlike Forge, which sends a packet over the connection, this runs the encoder, decoder and
	 * handler at once on the calling thread.
	 */
	@SuppressWarnings("unchecked")
	public <M> void sendToServer(M message) {
		MessageBuilder<M> builder = (MessageBuilder<M>) this.messages.get(message.getClass());
		FriendlyByteBuf buf = new FriendlyByteBuf();
		builder.encoder.accept(message, buf);
		ServerPlayer sender = null;
		for (ServerLevel level : ServerLifecycleHooks.getCurrentServer().levels) {
			if (level.m_46003_(Minecraft.m_91087_().f_91074_.m_20148_()) instanceof ServerPlayer player) sender = player;
		}
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		builder.consumer.accept(builder.decoder.apply(buf), () -> context);
	}

	public class MessageBuilder<M> {
		private final Class<M> type;
		private BiConsumer<M, FriendlyByteBuf> encoder;
		private Function<FriendlyByteBuf, M> decoder;
		private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

		private MessageBuilder(Class<M> type) {
			this.type = type;
		}

		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
			this.encoder = encoder;
			return this;
		}

		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
			this.decoder = decoder;
			return this;
		}

		public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
			this.consumer = consumer;
			return this;
		}

		public void add() {
			SimpleChannel.this.messages.put(this.type, this);
		}
	}
}
