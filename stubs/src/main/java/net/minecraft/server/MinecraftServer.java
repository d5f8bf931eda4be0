// Stand-in for Minecraft's MinecraftServer: its levels, advancements and commands, and tasks run on the next tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	public final List<ServerLevel> levels = new ArrayList<>();
	public final Map<ResourceLocation, JsonObject> advancements = new HashMap<>();
	public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public MinecraftServer() {
		// Fires Forge's about-to-start hook at construction, whereas Minecraft fires it later,
		// when the server initialises.
		ServerLifecycleHooks.handleServerAboutToStart(this);
	}

	public void execute(Runnable task) {
		this.tasks.add(task);
	}

	public void tick() {
		this.levels.forEach(ServerLevel::tickTime);
		while (!this.tasks.isEmpty()) this.tasks.poll().run();
	}
}
