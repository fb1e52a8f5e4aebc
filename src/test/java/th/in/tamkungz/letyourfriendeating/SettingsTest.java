/*
 * Checks the mod's settings: the JSON written on first start and reloading it, a server's settings
 * overriding the client's until it leaves, and the key press and Mod Menu entry that each open the
 * Cloth Config screen. written is read in @BeforeAll straight after TestGame.start, so it holds
 * the file as first written, before any test rewrites it.
 */
package th.in.tamkungz.letyourfriendeating;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import me.shedaniel.clothconfig2.api.ConfigBuilder.ClothConfigScreen;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup;

class SettingsTest {
    private static final Minecraft CLIENT = Minecraft.getInstance();
    private static String written;

    @BeforeAll
    static void start() throws Exception {
        TestGame.start();
        written = Files.readString(TestGame.SETTINGS);
    }

    @Test
    void settingsFile() throws Exception {
        assertEquals("{\n  \"feedFriendEnabled\": true,\n  \"globalFeedCooldown\": 1000,\n  \"debugEnabled\": false\n}", written);
        Files.writeString(TestGame.SETTINGS, "{\"feedFriendEnabled\": false, \"globalFeedCooldown\": 250, \"debugEnabled\": false}");
        LetYourFriendEatingConfig.load();
        // A cut-off file cannot be read, so the 250 from the last good load stays.
        Files.writeString(TestGame.SETTINGS, "{\"globalFeedCooldown\": ");
        LetYourFriendEatingConfig.load();
        assertEquals(250, LetYourFriendEatingConfig.getGlobalFeedCooldown());
    }

    @Test
    void serverSettingsHoldUntilTheClientLeaves() {
        int own = LetYourFriendEatingConfig.getGlobalFeedCooldown();
        // Debug output is on so the join's override notice reaches standard output, caught by
        // swapping System.out around the join.
        LetYourFriendEatingConfig.setDebugEnabled(true);
        PrintStream stdout = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setOut(new PrintStream(shown, true));
        ServerPlayer alice = new MinecraftServer().join("Alice", 0);
        System.setOut(stdout);
        assertTrue(shown.toString().contains("[FeedFriend] Received server config override."));
        // One more than the client's own value, so the assert can tell the server's value from it.
        ServerPlayNetworking.send(alice, new NetworkSetup.ConfigSyncPayload(true, own + 1));
        assertEquals(own + 1, LetYourFriendEatingConfig.getGlobalFeedCooldown());
        // Leaving drops the override and the client's own cooldown is back.
        CLIENT.disconnect();
        assertEquals(own, LetYourFriendEatingConfig.getGlobalFeedCooldown());
    }

    @Test
    void f8OpensTheSettingsScreenWhenNoneIsOpen() throws Exception {
        Screen chat = new Screen(Component.literal("Chat"), null);
        CLIENT.gui.setScreen(chat);
        // With a screen open the key press changes nothing; only with none does the next tick open
        // the settings.
        CLIENT.pressKey(297);
        CLIENT.tick();
        assertSame(chat, CLIENT.gui.screen());
        CLIENT.gui.setScreen(null);
        CLIENT.pressKey(297);
        CLIENT.tick();
        ClothConfigScreen screen = (ClothConfigScreen) CLIENT.gui.screen();
        // Entry 1 is the cooldown field, as the file saved below shows; 70000 is out of its
        // bounds, 2500 within.
        assertEquals("Must be from 0 to 60000: 70000", screen.entries.get(1).setValue("70000"));
        assertNull(screen.entries.get(1).setValue("2500"));
        screen.save();
        // Saving stores the file and returns to the parent, which from a key press is none.
        assertNull(CLIENT.gui.screen());
        assertTrue(Files.readString(TestGame.SETTINGS).contains("\"globalFeedCooldown\": 2500"));
    }

    @Test
    void modMenuOpensTheSettingsScreenOverItsParent() {
        Screen mods = new Screen(Component.literal("Mods"), null);
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        ClothConfigScreen screen = (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(mods);
        assertEquals("Let Your Friend Eating Settings", screen.title.getString());
        screen.save();
        // Here saving returns to the Mod Menu screen the settings were opened over.
        assertSame(mods, CLIENT.gui.screen());
    }
}
