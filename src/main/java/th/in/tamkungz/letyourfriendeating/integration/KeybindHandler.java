/*
 * Creates and registers the key binding that opens the config screen, and keeps it in a static
 * field for ClientKeyInputHandler to poll.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

public class KeybindHandler {

    /**
     * Null until register runs, so register must run before the first client tick that reads it.
     */
    public static KeyMapping openConfigKey;

    public static void register() {
        openConfigKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.letyourfriendeating.open_config", // Translation Key
                InputConstants.Type.KEYSYM,            // Keyboard key
                297,                                   // Key Code (297 = F8)
                KeyMapping.Category.MISC               // Controls category
        ));
    }
}
