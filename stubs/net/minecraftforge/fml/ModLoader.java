// Stand-in for Forge's mod loader: finds each mod by its META-INF/mods.toml, constructs its @Mod
// class with a mod event bus of its own, registers its @Mod.EventBusSubscriber classes and runs
// the registry and setup steps on that bus.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
	public static class LoadedMod {
		public final String modId;
		public final Object instance;
		public final IEventBus eventBus;

		LoadedMod(String modId, Object instance, IEventBus eventBus) {
			this.modId = modId;
			this.instance = instance;
			this.eventBus = eventBus;
		}
	}

	/**
	 * Forge parses mods.toml as TOML; this regex takes every modId = "..." value in the file, even
	 * one on a commented-out line.
	 */
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static final String[] GAME_PACKAGES = {"net/minecraft/", "net/minecraftforge/", "com/mojang/"};

	/** Finds, constructs and registers every mod on the class path. */
	public static List<LoadedMod> loadMods() throws IOException, ReflectiveOperationException {
		List<LoadedMod> mods = new ArrayList<>();
		ClassLoader loader = ModLoader.class.getClassLoader();
		Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
		while (tomls.hasMoreElements()) {
			URL toml = tomls.nextElement();
			List<String> modIds = new ArrayList<>();
			try (InputStream in = toml.openStream()) {
				Matcher matcher = MOD_ID.matcher(new String(readAll(in), StandardCharsets.UTF_8));
				while (matcher.find()) {
					modIds.add(matcher.group(1));
				}
			}
			List<Class<?>> classes = new ArrayList<>();
			for (String name : classNames(toml)) {
				classes.add(Class.forName(name, false, loader));
			}
			for (Class<?> modClass : classes) {
				Mod mod = modClass.getAnnotation(Mod.class);
				if (mod == null) {
					continue;
				}
				if (!modIds.contains(mod.value())) {
					throw new IllegalStateException("@Mod(\"" + mod.value() + "\") on " + modClass.getName() + " is not named in " + toml);
				}
				IEventBus modBus = new EventBus();
				new FMLJavaModLoadingContext(modBus);
				InterModComms.activeModId = mod.value();
				Object instance = modClass.getDeclaredConstructor().newInstance();
				for (Class<?> subscriber : classes) {
					Mod.EventBusSubscriber subscribe = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
					if (subscribe != null) {
						(subscribe.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
					}
				}
				mods.add(new LoadedMod(mod.value(), instance, modBus));
			}
		}
		return mods;
	}

	/** Blocks, items, effects and entity types, then common setup, client setup and IMC. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void runLifecycle(List<LoadedMod> mods) {
		for (LoadedMod mod : mods) {
			InterModComms.activeModId = mod.modId;
			// Only these four registries get a Register event; Forge posts one for every registry.
			mod.eventBus.post(new RegistryEvent.Register(net.minecraft.block.Block.class, ForgeRegistries.BLOCKS));
			mod.eventBus.post(new RegistryEvent.Register(net.minecraft.item.Item.class, ForgeRegistries.ITEMS));
			mod.eventBus.post(new RegistryEvent.Register(net.minecraft.potion.Effect.class, ForgeRegistries.POTIONS));
			mod.eventBus.post(new RegistryEvent.Register(net.minecraft.entity.EntityType.class, ForgeRegistries.ENTITIES));
		}
		for (LoadedMod mod : mods) {
			InterModComms.activeModId = mod.modId;
			mod.eventBus.post(new FMLCommonSetupEvent());
			// Forge posts client setup only on the physical client; here it always follows common
			// setup.
			mod.eventBus.post(new FMLClientSetupEvent(Minecraft::func_71410_x));
		}
		for (LoadedMod mod : mods) {
			InterModComms.activeModId = mod.modId;
			mod.eventBus.post(new InterModEnqueueEvent());
		}
		for (LoadedMod mod : mods) {
			InterModComms.activeModId = mod.modId;
			mod.eventBus.post(new InterModProcessEvent(mod.modId));
		}
	}

	/** The classes of the mod whose mods.toml this is, not the game's. */
	private static List<String> classNames(URL toml) throws IOException {
		List<String> entries;
		if ("jar".equals(toml.getProtocol())) {
			try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				entries = jar.stream().map(entry -> entry.getName()).collect(Collectors.toList());
			}
		} else {
			Path root;
			try {
				root = Paths.get(toml.toURI()).getParent().getParent();
			} catch (URISyntaxException e) {
				throw new IOException(e);
			}
			try (Stream<Path> files = Files.walk(root)) {
				entries = files.map(file -> root.relativize(file).toString().replace(File.separatorChar, '/')).collect(Collectors.toList());
			}
		}
		List<String> names = new ArrayList<>();
		for (String entry : entries) {
			boolean game = false;
			for (String prefix : GAME_PACKAGES) {
				game |= entry.startsWith(prefix);
			}
			if (entry.endsWith(".class") && !game && !entry.endsWith("module-info.class")) {
				names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
			}
		}
		Collections.sort(names);
		return names;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int read; (read = in.read(buffer)) > 0;) {
			out.write(buffer, 0, read);
		}
		return out.toByteArray();
	}
}
