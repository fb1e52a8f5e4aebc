/*
 * Lets Mod Menu open this mod's settings by supplying ModConfigScreen.create as the factory, with
 * Mod Menu's screen as parent.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Point to static method ModConfigScreen.create
        return ModConfigScreen::create;
    }
}
