package th.in.tamkungz.letyourfriendeating;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;

/**
 * Boots the mod as the stand-in game does, once a test JVM (surefire forks one a test class),
 * in a fresh game folder under target/.
 */
class Game {
    static final Path SETTINGS = Path.of("config", "letyourfriendeating-settings.json");

    static void boot(String... lines) throws Exception {
        // Both folders are wiped so every boot starts without settings or a saved world.
        for (String folder : new String[] { "config", "world" }) {
            if (!Files.exists(Path.of(folder))) continue;
            try (Stream<Path> files = Files.walk(Path.of(folder))) {
                // Reverse order puts each file before its folder, so each folder is empty when it
                // is deleted.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        Main.load();
        // Lines run in the given order, so a player must join before a line names them.
        for (String line : lines) Main.run(line);
    }
}
