// Stand-in for Forge's mod loader (not Forge's code): finds the mod by mods.toml, constructs it, registers its subscribers and runs the loading events.
package console;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistry;

class Loader {
	private static boolean loaded;

	@SuppressWarnings({"unchecked", "rawtypes"})
	static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		try {
			URL toml = Loader.class.getClassLoader().getResource("META-INF/mods.toml");
			Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(read(toml));
			if (!modId.find())
				throw new IllegalStateException("mods.toml names no modId");
			Path root = Paths.get(toml.toURI()).getParent().getParent();
			List<Class<?>> classes;
			try (Stream<Path> files = Files.walk(root)) {
				classes = files.filter(f -> f.toString().endsWith(".class")).<Class<?>>map(f -> load(root.relativize(f).toString())).toList();
			}
			Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId.group(1))).findFirst()
					.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId.group(1) + "\") class"));
			modClass.getConstructor().newInstance();
			EventBus modBus = (EventBus) FMLJavaModLoadingContext.get().getModEventBus();
			for (Class<?> subscriber : classes) {
				Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
				if (annotation != null) {
					Class.forName(subscriber.getName(), true, Loader.class.getClassLoader());
					(annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
				}
			}
			for (DeferredRegister<?> register : modBus.registers)
				register.registerAll();
			// Posts a registry event only for menu types, where Forge fires one for each registry.
			modBus.post(new RegistryEvent.Register(MenuType.class, new ForgeRegistry<MenuType<?>>()));
			modBus.post(new FMLCommonSetupEvent());
			// Common and client setup both run, as on a physical client; a dedicated server gets
			// no client setup.
			modBus.post(new FMLClientSetupEvent());
			// Commands are registered once here, where the game registers them each time the
			// server starts or reloads.
			MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(Console.DISPATCHER));
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("The mod could not be loaded", e);
		}
	}

	private static String read(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static Class<?> load(String file) {
		try {
			return Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, Loader.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
