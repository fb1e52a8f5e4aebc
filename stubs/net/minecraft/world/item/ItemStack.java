// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(item.components);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : item.getName();
    }

    public Item getItem() { return item; }
    public void shrink(int amount) { count -= amount; }
    /**
     * Only the count decides here; Minecraft also treats an air item as empty.
     */
    public boolean isEmpty() { return count <= 0; }

    @Override
    public String toString() {
        return isEmpty() ? "nothing" : count + " " + item.id + (get(DataComponents.CUSTOM_NAME) != null ? " \"" + getHoverName().getString() + "\"" : "");
    }
}
