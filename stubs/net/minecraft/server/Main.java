// Stand-in for the game's start: loads the mod's entrypoints, starts the server and plays console lines (see README).
package net.minecraft.server;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import me.shedaniel.clothconfig2.api.ConfigBuilder.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Instead of launching a dedicated server as the game's Main does, this runs the mod's main and
 * client entrypoints and takes the first modmenu one. It then reads console lines until 'stop' or
 * end of input, playing each as a server command, a named player's command or a test verb such as
 * join, give, use, tick or set. A line that throws a runtime error prints why and the loop goes
 * on, and the server stops at the end.
 */
public class Main {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        MinecraftServer server = new MinecraftServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                if (!line.isBlank()) play(line.trim().split(" +"), server, modMenu);
            } catch (RuntimeException e) {
                String why = e instanceof IndexOutOfBoundsException ? "a word is missing, or a number is out of range" : e.getMessage();
                System.out.println("Can't do '" + line.trim() + "': " + why);
            }
        }
        server.stop();
    }

    private static void play(String[] w, MinecraftServer server, ModMenuApi modMenu) throws InterruptedException {
        Minecraft client = Minecraft.getInstance();
        if (w[0].startsWith("/")) {
            server.performCommand(server.createCommandSourceStack(), words(w, 0).substring(1));
        } else if (w.length > 1 && w[1].startsWith("/")) {
            server.performCommand(player(server, w[0]).createCommandSourceStack(), words(w, 1).substring(1));
        } else switch (w[0]) {
            case "join" -> server.join(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
            case "food" -> player(server, w[1]).getFoodData().setFoodLevel(Integer.parseInt(w[2]));
            case "give" -> {
                if (Items.byId(w[2]) == null) throw new IllegalArgumentException("no item " + w[2]);
                ItemStack stack = new ItemStack(Items.byId(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
                if (w.length > 4) stack.set(DataComponents.CUSTOM_NAME, Component.literal(words(w, 4)));
                player(server, w[1]).setItemInHand(HAND, stack);
            }
            case "use" -> player(server, w[1]).interactOn(player(server, w[2]), HAND);
            case "status" -> {
                ServerPlayer p = player(server, w[1]);
                System.out.println(w[1] + ": food " + p.getFoodData().getFoodLevel() + ", saturation " + p.getFoodData().getSaturationLevel()
                        + ", effects " + p.effects.values() + ", holds " + p.getItemInHand(HAND));
            }
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(w[1]); i++) {
                    server.tick();
                    client.tick();
                }
            }
            case "wait" -> Thread.sleep(Long.parseLong(w[1]));
            case "key" -> {
                client.pressKey(Integer.parseInt(w[1]));
                client.tick();
            }
            case "modmenu" -> client.gui.setScreen(modMenu.getModConfigScreenFactory().create(client.gui.screen()));
            case "screen" -> {
                System.out.println(screen().title.getString());
                for (int i = 0; i < screen().entries.size(); i++) {
                    System.out.println("  " + (i + 1) + ". " + screen().entries.get(i).name.getString() + ": " + screen().entries.get(i).getValue());
                }
            }
            case "set" -> {
                String refused = screen().entries.get(Integer.parseInt(w[1]) - 1).setValue(words(w, 2));
                System.out.println(refused == null ? "Set." : "Refused: " + refused);
            }
            case "save" -> screen().save();
            case "leave" -> client.disconnect();
            default -> throw new IllegalArgumentException("unknown verb " + w[0]);
        }
    }

    private static String words(String[] w, int from) { return String.join(" ", Arrays.copyOfRange(w, from, w.length)); }

    private static ServerPlayer player(MinecraftServer server, String name) {
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private static ClothConfigScreen screen() {
        if (Minecraft.getInstance().gui.screen() instanceof ClothConfigScreen screen) return screen;
        throw new IllegalArgumentException("no settings screen is open");
    }
}
