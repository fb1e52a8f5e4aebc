/*
 * Builds the /feedfriend command tree with three branches: toggle, cooldown <ms> and stats
 * [target]. Toggle and cooldown go through the main mod class, which changes and saves the config,
 * and then announce the change to every online player. Stats reads per-player counters from the
 * world's saved data and replies only to the source that ran the command. Operator checks apply
 * only to the first two branches.
 */
package th.in.tamkungz.letyourfriendeating.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;

public class FeedCommand {

    private static final Logger LOGGER = LoggerFactory.getLogger("FeedFriend");

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("feedfriend")
                .then(Commands.literal("toggle")
                        .requires(src -> checkPermission(src, 2))
                        .executes(ctx -> {
                            MinecraftServer server = ctx.getSource().getServer();
                            String toggler = ctx.getSource().getTextName();
                            toggleFeedFriendEnabled(server, toggler);
                            return 1;
                        })
                )
                .then(Commands.literal("cooldown")
                        .then(Commands.argument("ms", LongArgumentType.longArg(0))
                                .requires(src -> checkPermission(src, 2))
                                .executes(ctx -> {
                                    long ms = LongArgumentType.getLong(ctx, "ms");
                                    MinecraftServer server = ctx.getSource().getServer();
                                    String setter = ctx.getSource().getTextName();
                                    setCooldownMs(server, ms, setter);
                                    // This reply goes only to the issuer and adds to the broadcast
                                    // made by setCooldownMs; the toggle branch sends no separate
                                    // reply.
                                    ctx.getSource().sendSuccess(() -> Component.literal("[FeedFriend] Set cooldown to " + ms + " ms."), false);
                                    return 1;
                                })
                        )
                )
                .then(Commands.literal("stats")
                        // เช็คตัวเอง (Anyone can use)
                        .executes(ctx -> {
                            // getPlayerOrException makes the no-argument form fail for non-player
                            // sources such as the console.
                            ServerPlayer player = ctx.getSource().getPlayerOrException();
                            showStats(ctx.getSource(), player);
                            return 1;
                        })
                        // เช็คคนอื่น (Requires Selector)
                        .then(Commands.argument("target", EntityArgument.player())
                                .executes(ctx -> {
                                    ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                    showStats(ctx.getSource(), target);
                                    return 1;
                                })
                        )
                )
        );
    }

    /**
     * Non-player sources such as the console and command blocks pass every level. For players,
     * levels 0 and 1 map to moderator, 2 to gamemaster, 3 to admin, and anything else to owner;
     * for example, the level 2 used above checks COMMANDS_GAMEMASTER.
     */
    private static boolean checkPermission(CommandSourceStack src, int level) {
        if (!src.isPlayer()) return true;

        boolean hasPermission;
        switch (level) {
            case 0:
            case 1:
                hasPermission = src.permissions().hasPermission(Permissions.COMMANDS_MODERATOR);
                break;
            case 2:
                hasPermission = src.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER);
                break;
            case 3:
                hasPermission = src.permissions().hasPermission(Permissions.COMMANDS_ADMIN);
                break;
            default:
                hasPermission = src.permissions().hasPermission(Permissions.COMMANDS_OWNER);
                break;
        }
        return hasPermission;
    }

    private static void showStats(CommandSourceStack source, ServerPlayer player) {
        // The saved data is looked up through the source's level; if it is not a ServerLevel,
        // nothing is sent.
        if (source.getLevel() instanceof ServerLevel serverLevel) {
            FeedStatsSavedData data = FeedStatsSavedData.get(serverLevel);
            FeedStatsSavedData.PlayerStats stats = data.getStats(player.getUUID());

            source.sendSuccess(() -> Component.literal("§6--- Feed Stats: " + player.getName().getString() + " ---"), false);
            source.sendSuccess(() -> Component.literal("§aFed Others: §f" + stats.fedCount + " times"), false);
            source.sendSuccess(() -> Component.literal("§bFed By Others: §f" + stats.eatenCount + " times"), false);
        }
    }

    public static void toggleFeedFriendEnabled(MinecraftServer server, String togglerName) {
        // The returned value is the new state after the flip, and the broadcast message is built
        // from it.
        boolean enabled = LetYourFriendEating.toggleFeedFriendEnabled();
        String state = enabled ? "enabled" : "disabled";
        String message = "[FeedFriend] Feature " + state + " by " + togglerName;
        // Each online player receives the chat message, and the issuer also receives it if online;
        // no config payload is sent from here.
        server.getPlayerList().getPlayers().forEach(p -> p.sendSystemMessage(Component.literal(message) , false));
        LOGGER.info("FeedFriend {} by {}", state, togglerName);
    }

    public static void setCooldownMs(MinecraftServer server, long ms, String setterName) {
        // The config stores the cooldown as an int and clamps anything below 0 to 0.
        LetYourFriendEating.setFeedCooldownGlobal((int) ms);
        String message = "[FeedFriend] Cooldown set to " + ms + " ms by " + setterName;
        server.getPlayerList().getPlayers().forEach(p -> p.sendSystemMessage(Component.literal(message), false));
        LOGGER.info("Cooldown set to {} ms by {}", ms, setterName);
    }
}
