package com.example.amazingwallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bumptech.glide.Glide;
import com.example.amazingwallpaper.activities.Constances;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import wallpaperapi.ApiServer;

/** Starts the stand-in API over a data folder of the test's own, and waits on the main looper. */
public abstract class ApiTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        Constances.adType = "Ad Mob";
        Constances.lastposition = 0;
        server = new ApiServer(folder.getRoot().toPath());
    }

    @After
    public void stopServer() {
        server.stop();
        Glide.tearDown(); // an empty image cache for the next test
    }

    /** Makes a category folder with that many wallpapers, named 00.png, 01.png, ... */
    protected Path category(String folderName, int wallpapers) throws Exception {
        Path category = Files.createDirectories(folder.getRoot().toPath().resolve(folderName));
        for (int i = 0; i < wallpapers; i++) {
            Files.write(category.resolve(String.format("%02d.png", i)), new byte[] {(byte) i});
        }
        return category;
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(20);
        }
    }

    protected static void idle(long millis) throws InterruptedException {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
    }
}
