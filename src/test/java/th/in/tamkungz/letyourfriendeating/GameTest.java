/*
 * Drives the mod end to end on a game server made fresh for each test, as JUnit builds a new
 * GameTest per test method. Commands come from a console source whose output fills console or from
 * a player, and a feed is one player using the held stack on Alice. Results are read from Alice's
 * food and effects, the feeder's remaining stack, chat messages, the settings file and the saved
 * stats. Cooldowns and settings outlive a test, so tests that feed with one player twice set the
 * cooldown first.
 */
package th.in.tamkungz.letyourfriendeating;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;

class GameTest {
    private final MinecraftServer server = new MinecraftServer();
    private final List<String> console = new ArrayList<>();
    /**
     * Bob joins with 2 and Alice with 0; Bob's feedfriend commands go through in the tests below,
     * while Alice's fail as unknown.
     */
    private final ServerPlayer alice = server.join("Alice", 0);
    private final ServerPlayer bob = server.join("Bob", 2);

    @BeforeAll
    static void start() throws Exception {
        TestGame.start();
    }

    @Test
    void feedsAFriendOnceWithinTheCooldown() {
        ServerPlayer dan = server.join("Dan", 0);
        run(null, "feedfriend cooldown 1000");
        alice.getFoodData().setFoodLevel(10);
        dan.setItemInHand(MAIN_HAND, new ItemStack(Items.BREAD, 2));
        dan.interactOn(alice, MAIN_HAND);
        // Dan's second use comes well within 1000 ms of the first, so it is refused.
        dan.interactOn(alice, MAIN_HAND);
        // Bread takes 10 to 15 and one loaf remains: a single feed.
        assertEquals(15, alice.getFoodData().getFoodLevel());
        assertEquals("1 bread", dan.getItemInHand(MAIN_HAND).toString());
        FeedStatsSavedData stats = FeedStatsSavedData.get(server.overworld());
        assertEquals(1, stats.getStats(dan.getUUID()).fedCount);
        assertEquals(1, stats.getStats(alice.getUUID()).eatenCount);
    }

    @Test
    void specialFoods() {
        ItemStack apple = new ItemStack(Items.GOLDEN_APPLE);
        apple.set(DataComponents.CUSTOM_NAME, Component.literal("Eternal Apple"));
        // The named apple is still held afterwards, so this feed gives its effects without using
        // it up.
        assertEquals("1 golden_apple \"Eternal Apple\"", feedByNewPlayer(apple));
        assertEquals(Set.of("regeneration", "absorption"), alice.effects.keySet());
        assertEquals("1 bucket", feedByNewPlayer(new ItemStack(Items.MILK_BUCKET)));
        assertEquals(Set.of(), alice.effects.keySet());
        alice.getFoodData().setFoodLevel(10);
        assertEquals("1 bowl", feedByNewPlayer(new ItemStack(Items.MUSHROOM_STEW)));
        assertEquals(16, alice.getFoodData().getFoodLevel());
        feedByNewPlayer(new ItemStack(Items.SUSPICIOUS_STEW));
        assertEquals(Set.of("night_vision"), alice.effects.keySet());
        // No food, and a full player
        assertEquals("1 bowl", feedByNewPlayer(new ItemStack(Items.BOWL)));
        assertEquals("1 bread", feedByNewPlayer(new ItemStack(Items.BREAD)));
        // Four counted feeds: the apple, the milk and both stews; the bare bowl and the bread
        // refused by a full Alice add none.
        assertEquals(4, FeedStatsSavedData.get(server.overworld()).getStats(alice.getUUID()).eatenCount);
    }

    @Test
    void toggle() throws Exception {
        // Cooldown 0 leaves the switched-off feature as the only reason for the PASS below.
        run(null, "feedfriend cooldown 0");
        run(null, "feedfriend toggle");
        assertTrue(Files.readString(TestGame.SETTINGS).contains("\"feedFriendEnabled\": false"));
        assertEquals(InteractionResult.PASS, feed(bob));
        run(bob, "feedfriend toggle");
        run(alice, "feedfriend toggle");
        // Broadcasts reach Alice, and the failure of her own toggle lands among her messages too.
        assertEquals(List.of("[FeedFriend] Cooldown set to 0 ms by Server", "[FeedFriend] Feature disabled by Server",
                "[FeedFriend] Feature enabled by Bob", "Unknown or incomplete command: feedfriend toggle"), alice.messages);
    }

    @Test
    void cooldown() throws Exception {
        run(null, "feedfriend cooldown 0");
        feed(bob);
        assertEquals(InteractionResult.SUCCESS, feed(bob));
        run(null, "feedfriend cooldown 5000");
        // At 5000 ms the feed just made is still within the cooldown, so this one is refused.
        assertEquals(InteractionResult.PASS, feed(bob));
        assertTrue(Files.readString(TestGame.SETTINGS).contains("\"globalFeedCooldown\": 5000"));
        run(null, "feedfriend cooldown -5");
        run(alice, "feedfriend cooldown 0");
        // console keeps feedback and errors alike: the two cooldown changes, then the refused -5
        // at 2.
        assertEquals("Long must not be less than 0, found -5", console.get(2));
        assertEquals(List.of("[FeedFriend] Cooldown set to 0 ms by Server", "[FeedFriend] Cooldown set to 5000 ms by Server",
                "Unknown or incomplete command: feedfriend cooldown 0"), alice.messages);
    }

    @Test
    void statsAreKeptWithTheWorld() throws Exception {
        run(null, "feedfriend cooldown 0");
        feed(bob);
        feed(bob);
        // Stopping saves the stats with the world, and the next server reads them back.
        server.stop();
        MinecraftServer restarted = new MinecraftServer();
        ServerPlayer carol = restarted.join("Carol", 0);
        // Bob joins again because the stats argument finds players only among those online.
        restarted.join("Bob", 0);
        for (String stats : List.of("stats Bob", "stats")) restarted.performCommand(carol.createCommandSourceStack(), "feedfriend " + stats);
        assertEquals(List.of("§6--- Feed Stats: Bob ---", "§aFed Others: §f2 times", "§bFed By Others: §f0 times",
                "§6--- Feed Stats: Carol ---", "§aFed Others: §f0 times", "§bFed By Others: §f0 times"), carol.messages);
        run(null, "feedfriend stats");
        assertEquals("A player is required to run this command here", console.get(1));
    }

    // The cleanup at tick 6000 drops Bob's feed, which no longer held him back, so a longer cooldown does not count it
    @Test
    void cleanup() {
        run(null, "feedfriend cooldown 0");
        feed(bob);
        for (int i = 0; i < 6000; i++) server.tick();
        run(null, "feedfriend cooldown 60000");
        // Without the cleanup, Bob's recent feed would fall inside 60000 ms and give PASS.
        assertEquals(InteractionResult.SUCCESS, feed(bob));
    }

    private void run(ServerPlayer player, String command) {
        // A null player means the console, whose output is collected into console.
        server.performCommand(player == null ? new CommandSourceStack(server, null, 4, console::add) : player.createCommandSourceStack(), command);
    }

    // A new player feeds Alice, so no cooldown is in the way; gives what that player holds then
    private String feedByNewPlayer(ItemStack stack) {
        // Named by the player count, so each call makes a new player.
        ServerPlayer feeder = server.join("Feeder" + server.getPlayerList().getPlayers().size(), 0);
        feeder.setItemInHand(MAIN_HAND, stack);
        feeder.interactOn(alice, MAIN_HAND);
        return feeder.getItemInHand(MAIN_HAND).toString();
    }

    private InteractionResult feed(ServerPlayer feeder) {
        // Nine loaves and an empty food bar on each call, so only the switch or the cooldown can
        // refuse the feed.
        feeder.setItemInHand(MAIN_HAND, new ItemStack(Items.BREAD, 9));
        alice.getFoodData().setFoodLevel(0);
        return feeder.interactOn(alice, MAIN_HAND);
    }
}
