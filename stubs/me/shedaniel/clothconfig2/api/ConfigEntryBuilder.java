// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    /**
     * Both return entries; Cloth Config returns field builders that build them.
     */
    public AbstractConfigListEntry<Boolean> startBooleanToggle(Component name, boolean value) {
        return new AbstractConfigListEntry<>(name, value, text -> text.matches("true|false") ? Boolean.valueOf(text) : null);
    }

    public AbstractConfigListEntry<Integer> startIntField(Component name, int value) {
        return new AbstractConfigListEntry<>(name, value, text -> text.matches("-?\\d{1,9}") ? Integer.valueOf(text) : null);
    }
}
