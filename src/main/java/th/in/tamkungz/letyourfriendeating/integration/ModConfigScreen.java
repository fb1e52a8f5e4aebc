/*
 * Builds a Cloth Config screen with one category and three entries: the feed toggle, the cooldown
 * in milliseconds and debug logging. Each entry starts from the current LetYourFriendEatingConfig
 * value. Its save consumer writes the edited value back through the matching setter, and the
 * saving runnable calls save to persist the config. The parent is the screen shown again on close;
 * the key handler passes null.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

public class ModConfigScreen {

    // Static so ModMenu can use it as a method reference
    public static Screen create(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("Let Your Friend Eating Settings"));

        ConfigCategory general = builder.getOrCreateCategory(Component.literal("General Settings"));
        // The cooldown field limits input to 0 through 60000 ms, at most 60 seconds; its default
        // of 1000 is one second.
        ConfigEntryBuilder entry = builder.entryBuilder();

        // 1. Toggle: Enable Feed Feature
        general.addEntry(entry.startBooleanToggle(
                        Component.literal("Enable Feed Friend Feature"),
                        LetYourFriendEatingConfig.isFeedFriendEnabled()) 
                .setDefaultValue(true)
                .setTooltip(Component.literal("Turn ON/OFF the ability to feed other players."))
                .setSaveConsumer(LetYourFriendEatingConfig::setFeedFriendEnabled)
                .build());

        // 2. Int Field: Cooldown (ms)
        general.addEntry(entry.startIntField(
                        Component.literal("Feed Cooldown (milliseconds)"), 
                        LetYourFriendEatingConfig.getGlobalFeedCooldown()) 
                .setDefaultValue(1000) 
                .setMin(0).setMax(60000)
                .setTooltip(Component.literal("Set the cooldown duration between feeding actions."))
                .setSaveConsumer(LetYourFriendEatingConfig::setGlobalFeedCooldown)
                .build());
                
        // 3. Boolean: Debug
         general.addEntry(entry.startBooleanToggle(
                        Component.literal("Enable Debug Logging"), 
                        LetYourFriendEatingConfig.isDebugEnabled())
                .setDefaultValue(false)
                .setTooltip(Component.literal("Prints debug info to console."))
                .setSaveConsumer(LetYourFriendEatingConfig::setDebugEnabled)
                .build());


        builder.setSavingRunnable(() -> {
             LetYourFriendEatingConfig.save();
        });

        // A new screen is built on each call, so it shows the config values at the moment it
        // opens.
        return builder.build();
    }
}
