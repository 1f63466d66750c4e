// The stand-in game, no part of the mod: a Minecraft 1.20.1 client with its integrated server, in one process, run in a
// game folder. It loads the mod as Forge does, takes players' actions as typed lines (the README lists them) and prints
// what each line did.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

public class Main {
    // A food of another mod, for the mod's eternal foods
    private static final Item ETERNAL_BREAD = new Item("eternal_bread", new FoodProperties(5, 0.6F, false));
    private static final EventBus MOD_BUS = new EventBus();
    private static final List<KeyMapping> KEYS = new ArrayList<>();
    private static final Set<String> OPS = new HashSet<>();
    private static CommandDispatcher<CommandSourceStack> dispatcher;
    public static MinecraftServer server;

    /**
     * Unlike Minecraft's Main, which opens the game window, this reads player actions from
     * standard input until the input ends or a line is "stop", and prints what each line did.
     */
    public static void main(String[] args) throws Exception {
        load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            System.out.print(run(line));
        }
        stop();
    }

    // As Forge does: builds the @Mod class that mods.toml names and registers the client's @Mod.EventBusSubscriber
    // classes beside it, then starts the integrated server
    public static void load() throws Exception {
        Path toml = Path.of(Main.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
        Matcher found = Pattern.compile("modId\\s*=\\s*\"(.+?)\"").matcher(Files.readString(toml));
        // Only the first modId in mods.toml is read, where Forge loads every mod the file lists.
        found.find();
        String modId = found.group(1);
        Path root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
                classes.add(type);
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
        }
        MOD_BUS.post(new RegisterKeyMappingsEvent(KEYS));
        startServer();
    }

    // The integrated server on the world in this folder; the mods add its commands through RegisterCommandsEvent
    public static void startServer() {
        server = new MinecraftServer(Path.of("world"));
        dispatcher = new CommandDispatcher<>();
        // RegisterCommandsEvent is posted once, at start; Forge posts it again on each /reload.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    // Saves the world: each SavedData marked dirty
    public static void stop() {
        // Only the saved data is written; Minecraft's stop also saves chunks and player data.
        server.overworld().m_8895_().save();
    }

    public static ServerPlayer player(String name) {
        ServerPlayer player = server.m_6846_().getPlayerByName(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    // Does one typed line; returns what it did and the state of the players it names
    public static String run(String line) {
        String[] words = line.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        String result;
        try {
            result = act(line.trim(), words);
        } catch (CommandSyntaxException e) {
            result = "error: " + e.getMessage();
        } catch (Exception e) {
            result = "can't do that: " + e;
        }
        List<String> shown = server.overworld().shown;
        shown.forEach(what -> out.append("  ").append(what).append('\n'));
        shown.clear();
        if (!result.isEmpty()) out.append("  ").append(result.replace("\n", "\n  ")).append('\n');
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (List.of(words).contains(player.m_7755_().getString())) out.append("  ").append(state(player)).append('\n');
        }
        return out.toString();
    }

    private static String act(String line, String[] w) throws Exception {
        switch (w[0]) {
            case "join" -> {
                // The player starts fresh: unlike Minecraft, nothing is read back from saved
                // player data for this name.
                ServerPlayer joined = new ServerPlayer(server.overworld(), w[1]);
                if (w.length > 2 && w[2].equals("op")) OPS.add(w[1]);
                server.m_6846_().m_11314_().add(joined);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(joined));
                return w[1] + " joined";
            }
            case "leave" -> {
                ServerPlayer leaving = player(w[1]);
                // Only the client's LoggingOut event is posted, not the server's
                // PlayerLoggedOutEvent that Forge also fires when a player leaves.
                MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                server.m_6846_().m_11314_().remove(leaving);
                leaving.discard();
                return w[1] + " left";
            }
            case "key" -> {
                int code = Integer.parseInt(w[1]);
                KEYS.stream().filter(key -> key.key == code).forEach(KeyMapping::click);
                MinecraftForge.EVENT_BUS.post(new InputEvent.Key(code));
                return screen();
            }
            case "screen" -> {
                if (w.length == 1) return screen();
                if (!(Minecraft.m_91087_().f_91080_ instanceof ConfigScreen screen)) throw new IllegalStateException("no screen is open");
                String said = switch (w[1]) {
                    case "set" -> { screen.entries().get(Integer.parseInt(w[2]) - 1).set(w[3]); yield ""; }
                    case "save" -> screen.save() + "\n";
                    case "cancel" -> { screen.cancel(); yield ""; }
                    default -> throw new IllegalArgumentException("screen " + w[1]);
                };
                return said + screen();
            }
            case "wait" -> {
                // Only real time passes: no game ticks run, so nothing in the game advances while
                // waiting.
                Thread.sleep(Long.parseLong(w[1]));
                return "";
            }
        }
        if (line.startsWith("/")) return command(null, line.substring(1));
        ServerPlayer player = player(w[0]);
        switch (w[1]) {
            case "hold" -> player.m_21008_(InteractionHand.MAIN_HAND, stack(w));
            case "hunger" -> player.m_36324_().setFoodLevel(Integer.parseInt(w[2]));
            // The game mode is only a string kept on the player, not Minecraft's GameType with its
            // abilities.
            case "creative", "survival", "spectator" -> player.gameMode = w[1];
            case "effect" -> player.m_7292_(new MobEffectInstance(
                    Objects.requireNonNull(BuiltInRegistries.f_256974_.m_7942_(Integer.parseInt(w[2])), "no effect " + w[2]), 600));
            case "use" -> {
                var event = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, player(w[2]));
                MinecraftForge.EVENT_BUS.post(event);
                return "result: " + event.getCancellationResult() + (event.isCanceled() ? ", event canceled" : "");
            }
            default -> {
                if (!w[1].startsWith("/")) throw new IllegalArgumentException("unknown line");
                return command(player, line.substring(line.indexOf('/') + 1));
            }
        }
        return "";
    }

    private static String command(ServerPlayer player, String command) throws CommandSyntaxException {
        int permission = player == null || OPS.contains(player.m_7755_().getString()) ? 4 : 0;
        dispatcher.execute(command, new CommandSourceStack(server, player, permission));
        return "";
    }

    // hold ITEM [COUNT], or hold suspicious_stew EFFECT_ID [TICKS] with the effect in its NBT as Minecraft 1.20.1 keeps it
    private static ItemStack stack(String[] w) {
        Item item = Items.BY_ID.get(w[2]);
        if (item == null) throw new IllegalArgumentException("no item " + w[2]);
        if (item != Items.f_42718_) return new ItemStack(item, w.length > 3 ? Integer.parseInt(w[3]) : 1);
        CompoundTag effect = new CompoundTag();
        effect.m_128405_("EffectId", Integer.parseInt(w[3]));
        if (w.length > 4) effect.m_128405_("EffectDuration", Integer.parseInt(w[4]));
        ListTag effects = new ListTag();
        effects.add(effect);
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Effects", effects);
        ItemStack stew = new ItemStack(item);
        stew.setTag(tag);
        return stew;
    }

    // The open screen with its numbered entries
    private static String screen() {
        if (!(Minecraft.m_91087_().f_91080_ instanceof ConfigScreen screen)) return "no screen is open";
        StringBuilder out = new StringBuilder("screen: " + screen.getTitle().getString());
        List<ConfigEntry<?>> entries = screen.entries();
        for (int i = 0; i < entries.size(); i++) out.append('\n').append(i + 1).append(". ").append(entries.get(i));
        return out.toString();
    }

    private static String state(ServerPlayer player) {
        FoodData food = player.m_36324_();
        return String.format(Locale.ROOT, "%s (%s): food %d, saturation %.1f, effects %s, main hand %s, off hand %s, inventory %s",
                player.m_7755_().getString(), player.gameMode, food.m_38702_(), food.getSaturationLevel(), player.getActiveEffects(),
                player.m_21120_(InteractionHand.MAIN_HAND), player.m_21120_(InteractionHand.OFF_HAND), player.m_150109_());
    }
}
