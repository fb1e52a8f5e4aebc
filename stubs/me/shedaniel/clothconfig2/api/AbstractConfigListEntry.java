// Stand-in for Cloth Config's field builders and entries: a value typed as text (null when unreadable), within its bounds.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry<T> {
    public final Component name;
    private final Function<String, T> parser;
    private T value;
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;
    private Consumer<T> saveConsumer = value -> {};

    public AbstractConfigListEntry(Component name, T value, Function<String, T> parser) {
        this.name = name;
        this.value = value;
        this.parser = parser;
    }

    // The default value and tooltip serve the reset button and hovering, which a console has not
    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) { return this; }
    public AbstractConfigListEntry<T> setTooltip(Component... tooltip) { return this; }

    public AbstractConfigListEntry<T> setMin(int min) {
        this.min = min;
        return this;
    }

    public AbstractConfigListEntry<T> setMax(int max) {
        this.max = max;
        return this;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() { return this; }
    public T getValue() { return value; }

    // Takes typed text; gives null when it is taken, else why it was refused
    public String setValue(String text) {
        T parsed = parser.apply(text);
        if (parsed == null) return "Not a valid value: " + text;
        if (parsed instanceof Integer number && (number < min || number > max)) return "Must be from " + min + " to " + max + ": " + text;
        value = parsed;
        return null;
    }

    public void save() { saveConsumer.accept(value); }
}
