// Stand-in for Cloth Config's ConfigBuilder and the settings screen it builds.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Screen parent;
    private Component title = Component.literal("Config");
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(new ArrayList<>()));
    }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public Screen build() { return new ClothConfigScreen(); }

    /**
     * Cloth Config keeps ClothConfigScreen in its gui package, not nested in ConfigBuilder.
     */
    public class ClothConfigScreen extends Screen {
        public final List<AbstractConfigListEntry<?>> entries = categories.values().stream().flatMap(c -> c.entries().stream()).toList();

        ClothConfigScreen() { super(ConfigBuilder.this.title, ConfigBuilder.this.parent); }

        // Each entry's save consumer gets its value, then the saving runnable runs, then the parent screen is back
        public void save() {
            entries.forEach(AbstractConfigListEntry::save);
            savingRunnable.run();
            Minecraft.getInstance().gui.setScreen(parent);
        }
    }
}
