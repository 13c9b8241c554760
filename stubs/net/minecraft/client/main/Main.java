// Stand-in for the game: the example host. It loads the mod as NeoForge 21.1.181+ does, opens a singleplayer
// world in the folder named on the command line and plays console lines as the player (see README).
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.*;

public class Main {
    private static final List<KeyMapping> KEYS = loadMods();
    private final Minecraft mc = Minecraft.getInstance();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final List<LivingEntity> animals = new ArrayList<>();
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;

    // The loader: finds mods by their mods.toml, builds each @Mod with its mod bus, puts each @EventBusSubscriber
    // listener on the bus of its event type, then registers the key mappings.
    private static List<KeyMapping> loadMods() {
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        try {
            for (URL toml : Collections.list(Main.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                List<String> names;
                try (Stream<Path> files = Files.walk(root)) {
                    names = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class")).toList();
                }
                for (String name : names) {
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'));
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    for (Method method : subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT) ? type.getMethods() : new Method[0]) {
                        if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
                        @SuppressWarnings("unchecked")
                        Class<Event> event = (Class<Event>) method.getParameterTypes()[0];
                        (IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS).addListener(event, e -> {
                            try {
                                method.invoke(null, e);
                            } catch (ReflectiveOperationException x) {
                                throw new IllegalStateException(x.getCause());
                            }
                        });
                    }
                    // A @Mod class needs a public constructor taking exactly one IEventBus here.
                    // NeoForge also accepts constructors with ModContainer and Dist parameters.
                    if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class).newInstance(modBus);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
        return modBus.post(new RegisterKeyMappingsEvent()).mappings;
    }

    // Opens the world: flat grass with a pond and stone near spawn, three animals, one op player.
    public Main(Path worldDir) {
        server = new MinecraftServer(worldDir);
        level = new ServerLevel(server);
        BlockState stone = new BlockState(MapColor.STONE);
        for (int x = -128; x < 128; x++) {
            for (int z = -128; z < 128; z++) {
                boolean pond = x >= 8 && x < 24 && z >= -8 && z < 8;
                level.setBlock(new BlockPos(x, 63, z), new BlockState(pond ? MapColor.WATER : MapColor.GRASS));
                if (x >= -20 && x < -12 && z >= 4 && z < 12) level.setBlock(new BlockPos(x, 64, z), stone);
            }
        }
        for (String animal : List.of("Pig", "Cow", "Sheep")) animals.add(new LivingEntity(animal, level, animals.size() * 3, 64, 5));
        player = new ServerPlayer("Dev", level, 4);
        server.players.add(player);
        mc.level = level;
        mc.player = player;
        mc.setScreen(null);
        mc.gameRenderer.shutdownEffect(); // a new camera drops the post effect
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    public void stop() {
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
    }

    public void command(ServerPlayer source, String command) throws CommandSyntaxException {
        dispatcher.execute(command, new CommandSourceStack(source));
    }

    public void run(String line) throws Exception {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "key" -> {
                KEYS.stream().filter(key -> key.getName().equals(words[1])).findFirst().orElseThrow().click();
                NeoForge.EVENT_BUS.post(new InputEvent.Key());
                NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            }
            case "tp" -> player.setPos(Double.parseDouble(words[1]), 64, Double.parseDouble(words[2]));
            case "join" -> server.players.add(new ServerPlayer(words[1], level, 0));
            case "frame" -> frame();
            case "click" -> mc.screen.children().get(Integer.parseInt(words[1])).onClick(words.length > 2 ? Double.parseDouble(words[2]) : 0.5);
            case "esc" -> mc.setScreen(null);
            case "inv" -> {
                for (ItemStack stack : player.getInventory().items) {
                    if (stack == null) continue;
                    BannerPatternLayers layers = stack.get(DataComponents.BANNER_PATTERNS);
                    System.out.println(stack.getCount() + " x " + stack.getItem() + " «" + stack.get(DataComponents.CUSTOM_NAME).getString() + "»"
                            + (layers == null ? "" : " " + layers.layers().stream().map(l -> l.pattern().value().assetId().getPath() + " " + l.color().getName()).toList()));
                }
            }
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line: " + line);
                try {
                    command(player, line.substring(1));
                } catch (CommandSyntaxException e) {
                    System.out.println("error: " + e.getMessage());
                }
            }
        }
    }

    private void frame() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        System.out.println("effect: " + Objects.requireNonNullElse(mc.gameRenderer.currentEffect(), "none"));
        for (LivingEntity animal : animals) new LivingEntityRenderer<>().render(animal, animal.getYRot(), 1f, null, null, 15 << 20);
        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        if (mc.screen != null) {
            System.out.println("screen: " + mc.screen.getTitle().getString());
            mc.screen.render(graphics, 0, 0, 1f);
        }
    }

    /**
     * Takes the world folder as the first argument and plays console lines until input ends.
     * Minecraft's Main instead parses launcher options and starts the game window.
     */
    public static void main(String[] args) throws Exception {
        Main host = new Main(Path.of(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!line.isBlank()) host.run(line);
            } catch (Exception e) {
                System.out.println("host error: " + e);
            }
        }
        host.stop();
    }
}
