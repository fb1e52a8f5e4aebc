/*
 * Gates a player right-clicking an entity: it returns PASS unless the feed feature is enabled, the
 * clicked entity is a player and the clicker is off cooldown. Otherwise it hands the attempt to
 * PlayerFeeder.tryFeed and returns that result.
 */
package th.in.tamkungz.letyourfriendeating.event;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.Nullable;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.logic.PlayerFeeder;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class PlayerFeedHandler {

    public static InteractionResult onEntityInteract(Player player, Level level, InteractionHand hand, Entity entity, @Nullable EntityHitResult hitResult) {
        if (!LetYourFriendEating.isFeedFriendEnabled()) {
            return InteractionResult.PASS;
        }

        if (entity instanceof Player target) {
            // Each path inside tryFeed checks the cooldown again, so this check only filters
            // early.
            if (CooldownManager.canFeed(player.getUUID())) {
                return PlayerFeeder.tryFeed(player, target, hand);
            }
        }
        return InteractionResult.PASS;
    }
}
