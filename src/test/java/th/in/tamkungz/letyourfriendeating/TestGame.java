/*
 * Both test classes call start from @BeforeAll, so the deletions happen once per class rather than
 * per test.
 */
package th.in.tamkungz.letyourfriendeating;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

// Starts the mod as the game does, with no settings or stats left from before
final class TestGame {
    static final Path SETTINGS = Path.of("run/config/letyourfriendeating-settings.json");

    static void start() throws Exception {
        // With the file gone, loading writes the defaults afresh.
        Files.deleteIfExists(SETTINGS);
        Files.deleteIfExists(Path.of("run/world/data/letyourfriendeating/stats.dat"));
        // Main initializers run before client ones, the order the game uses.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }
}
