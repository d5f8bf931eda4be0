// Stand-in for Forge's mod loader: loads each mod on the class path as the game does, and plays woven mixins'
// part by passing a target method's return value through their @Inject(at = @At("RETURN")) handlers.
package net.minecraftforge.fml;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static final Pattern ADVANCEMENT = Pattern.compile("data/([^/]+)/advancements/(.+)\\.json");
	private static final Map<String, List<Method>> RETURN_HANDLERS = new HashMap<>();

	/** Loads every mod whose META-INF/mods.toml is on the class path, into the running server (and client, if one runs). */
	public static void loadMods() throws Exception {
		boolean client = Minecraft.m_91087_() != null;
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		Map<Path, IEventBus> mods = new LinkedHashMap<>();
		for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
			Path root = root(toml.toURI());
			Matcher modId = MOD_ID.matcher(Files.readString(root.resolve("META-INF/mods.toml")));
			modId.find();
			IEventBus modBus = new EventBus();
			new FMLJavaModLoadingContext(modBus);
			List<Class<?>> classes = new ArrayList<>();
			for (String file : files(root)) {
				Matcher advancement = ADVANCEMENT.matcher(file);
				if (file.endsWith(".class") && !file.endsWith("-info.class"))
					classes.add(Class.forName(file.replace('/', '.').replaceAll("\\.class$", ""), false, ModLoader.class.getClassLoader()));
				else if (advancement.matches())
					server.advancements.put(new ResourceLocation(advancement.group(1), advancement.group(2)), json(root.resolve(file)));
			}
			for (Class<?> type : classes) {
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && mod.value().equals(modId.group(1))) type.getDeclaredConstructor().newInstance();
			}
			for (Class<?> type : classes) {
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId.group(1)))) continue;
				// On a client every matching subscriber is registered whatever its dist, where
				// Forge skips one whose value lacks CLIENT; on a server only those listing
				// DEDICATED_SERVER are kept.
				if (!client && !Arrays.asList(subscriber.value()).contains(Dist.DEDICATED_SERVER)) continue;
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
			mods.put(root, modBus);
		}
		for (Map.Entry<Path, IEventBus> mod : mods.entrySet()) {
			FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
			mod.getValue().post(setup);
			// Each mod's enqueued work runs before the next mod's setup is posted; Forge posts
			// common setup to all mods before running any enqueued work.
			setup.runEnqueuedWork();
			if (client) {
				mod.getValue().post(new FMLClientSetupEvent());
				mod.getValue().post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().keyMappings));
			}
		}
		// Posted once here; Forge posts it when a server starts and again on each data reload.
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands));
		// Return handlers are wired only after setup and commands, so onReturn finds none before
		// this point; Mixin weaves classes as they load and honours more than RETURN injections.
		for (Path root : mods.keySet()) registerMixins(root);
	}

	/** What woven code does at a target method's return: each handler may replace the value returned. */
	public static <R> R onReturn(String target, R value, Object... args) {
		for (Method handler : RETURN_HANDLERS.getOrDefault(target, List.of())) {
			CallbackInfoReturnable<R> callback = new CallbackInfoReturnable<>(target, true, value);
			Object[] withCallback = Arrays.copyOf(args, args.length + 1);
			withCallback[args.length] = callback;
			EventBus.invoke(handler, withCallback);
			value = callback.getReturnValue();
		}
		return value;
	}

	private static void registerMixins(Path root) throws Exception {
		Path manifest = root.resolve("META-INF/MANIFEST.MF");
		String configs = Files.exists(manifest) ? new Manifest(Files.newInputStream(manifest)).getMainAttributes().getValue("MixinConfigs") : null;
		if (configs == null) return;
		for (String config : configs.split(",")) {
			JsonObject json = json(root.resolve(config.trim()));
			for (JsonElement mixin : json.getAsJsonArray("mixins")) {
				for (Method method : Class.forName(json.get("package").getAsString() + "." + mixin.getAsString()).getDeclaredMethods()) {
					Inject inject = method.getAnnotation(Inject.class);
					if (inject == null || Arrays.stream(inject.at()).noneMatch(at -> at.value().equals("RETURN"))) continue;
					method.setAccessible(true);
					for (String target : inject.method()) RETURN_HANDLERS.computeIfAbsent(target, key -> new ArrayList<>()).add(method);
				}
			}
		}
	}

	private static Path root(URI toml) throws Exception {
		String uri = toml.toString();
		if (!uri.startsWith("jar:")) return Path.of(toml).getParent().getParent();
		return FileSystems.newFileSystem(Path.of(URI.create(uri.substring(4, uri.indexOf("!/"))))).getPath("/");
	}

	private static List<String> files(Path root) throws Exception {
		try (Stream<Path> walk = Files.walk(root)) {
			return walk.filter(Files::isRegularFile).map(path -> root.relativize(path).toString().replace('\\', '/')).sorted().toList();
		}
	}

	private static JsonObject json(Path file) throws Exception {
		return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
	}
}
