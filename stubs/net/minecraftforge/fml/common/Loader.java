/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraftforge.fml.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.item.Item;
import net.minecraft.item.ItemShield;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.relauncher.Side;

/** Loads the mods found in the classpath entry that holds mcmod.info, each game with fresh classes. */
public final class Loader {
	public static final List<Object> MODS = new ArrayList<Object>();
	public static final Map<ResourceLocation, Item> ITEMS = new LinkedHashMap<ResourceLocation, Item>();
	public static final Map<ResourceLocation, SoundEvent> SOUNDS = new LinkedHashMap<ResourceLocation, SoundEvent>();

	private Loader() {
	}

	public static void load(Side side) throws Exception {
		// Forge makes this bus once and keeps it final; this stub swaps in a new one for each
		// game, dropping the last game's handlers.
		MinecraftForge.EVENT_BUS = new EventBus();
		MODS.clear();
		ITEMS.clear();
		SOUNDS.clear();
		// The shield is the only vanilla item this stub registers; Minecraft's item registry holds
		// every vanilla item.
		Item shield = new ItemShield().func_77655_b("shield").setRegistryName(new ResourceLocation("minecraft", "shield"));
		ITEMS.put(shield.getRegistryName(), shield);

		Path root = Paths.get(Loader.class.getClassLoader().getResource("mcmod.info").toURI()).getParent();
		ClassLoader loader = new ModClassLoader(root.toUri().toURL(), Loader.class.getClassLoader());
		List<Class<?>> classes = new ArrayList<Class<?>>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				if (name.endsWith(".class") && !name.startsWith("net.minecraft")) {
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
				}
			}
		}
		for (Class<?> type : classes) {
			if (type.isAnnotationPresent(Mod.class)) {
				MODS.add(construct(type, side, loader));
			}
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
				MinecraftForge.EVENT_BUS.register(type);
			}
		}

		fire(new FMLPreInitializationEvent());
		// Only the item and sound registries get a register event in this stub; Forge posts one
		// for each registry, blocks first.
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(Item.class, item -> ITEMS.put(item.getRegistryName(), item)));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<SoundEvent>(SoundEvent.class, sound -> SOUNDS.put(sound.getRegistryName(), sound)));
		if (side == Side.CLIENT) {
			MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		}
		fire(new FMLInitializationEvent());
		// Forge also fires a load-complete event to the mods after post-init; this stub stops
		// here.
		fire(new FMLPostInitializationEvent());
	}

	/** Creates the mod and fills its @Mod.Instance and @SidedProxy fields. */
	private static Object construct(Class<?> type, Side side, ClassLoader loader) throws Exception {
		Object mod = type.newInstance();
		for (Field field : type.getFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) {
				field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide(), true, loader).newInstance());
			} else if (field.isAnnotationPresent(Mod.Instance.class)) {
				field.set(null, mod);
			}
		}
		Mod info = type.getAnnotation(Mod.class);
		System.out.println("loaded " + info.name() + " " + info.version() + " (" + info.modid() + ") on the " + side.name().toLowerCase() + " side");
		return mod;
	}

	/** Calls each mod's @Mod.EventHandler methods that take this event. */
	private static void fire(Object event) throws Exception {
		for (Object mod : MODS) {
			for (Method method : mod.getClass().getMethods()) {
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(mod, event);
				}
			}
		}
	}

	/** A resource's text from the classpath, or null when there is none. */
	public static String read(String path) {
		try (InputStream in = Loader.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int count; (count = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, count);
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException failure) {
			throw new IllegalStateException(failure);
		}
	}

	/** Defines the mod's classes itself, so each game gets them new; the game's own come from the parent. */
	private static final class ModClassLoader extends URLClassLoader {
		ModClassLoader(URL root, ClassLoader parent) {
			super(new URL[] { root }, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> found = findLoadedClass(name);
				if (found == null && !name.startsWith("net.minecraft")) {
					try {
						found = findClass(name);
					} catch (ClassNotFoundException notTheMods) {
						// a library or the JDK: the parent has it
					}
				}
				return found != null ? found : super.loadClass(name, resolve);
			}
		}
	}
}
