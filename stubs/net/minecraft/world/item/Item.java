// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;

public class Item {
    public final String id;
    final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public Item(String id) { this.id = id; }

    public <T> Item set(DataComponentType<T> type, T value) {
        components.put(type, value);
        return this;
    }

    // "mushroom_stew" is shown as "Mushroom Stew"
    public Component getName() {
        // Minecraft translates names from language files; this builds them from the id.
        return Component.literal(Arrays.stream(id.split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" ")));
    }
}
