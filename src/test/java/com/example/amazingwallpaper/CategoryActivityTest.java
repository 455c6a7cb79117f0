/*
 * Robolectric tests that build CategoryActivity against the local API set up by ApiTest and wait
 * on the main looper for its answers. tapSecondWallpaper chains the launcher, the GifCategory it
 * starts and the grid's second cell, swapping whichever interstitial the launcher prepared for one
 * that only records its show, so the tests can check the intent PreviewActivity gets and which ad
 * was shown. Other tests cover the category rows, device registration, the preview on its own and
 * a stopped server.
 */
package com.example.amazingwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.amazingwallpaper.activities.CategoryActivity;
import com.example.amazingwallpaper.activities.Constances;
import com.example.amazingwallpaper.activities.GifCategory;
import com.example.amazingwallpaper.activities.PreviewActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher, and a tap on a wallpaper through to the preview. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest extends ApiTest {
    /**
     * These must match the image_url the server builds from its host, the folder 1-Nature and the
     * file names 00.png to 02.png.
     */
    private static final String IMAGES = "https://wallpaper-api.example:8001/images/1-Nature/";
    private static final List<String> URLS = Arrays.asList(IMAGES + "00.png", IMAGES + "01.png", IMAGES + "02.png");
    private CategoryActivity launcher;
    private ListView list;
    private GifCategory grid;
    /**
     * The activity the AdMob interstitial was shown over, and how many times the Facebook one was
     * shown.
     */
    private Activity adMobShownOver;
    private int facebookShown;

    private void launch() throws Exception {
        launcher = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        list = launcher.findViewById(R.id.category_list);
        // The adapter is set only when the category answer arrives, so its presence marks the list
        // as loaded.
        waitFor(() -> list.getAdapter() != null);
    }

    /** Opens the launcher's first category and taps the grid's second cell. */
    private Intent tapSecondWallpaper() throws Exception {
        category("1-Nature", 3);
        launch();
        // Taps row 0; the intent this starts is then fed to a real GifCategory, so the grid
        // fetches its own page.
        list.performItemClick(null, 0, 0);
        grid = Robolectric.buildActivity(GifCategory.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView cells = grid.findViewById(R.id.recycleview2);
        // Cell 1 is bound only once the page request and layout have finished.
        waitFor(() -> cells.findViewHolderForAdapterPosition(1) != null);

        // A non-null mInterstitialAd means the launcher took the AdMob branch and its load
        // delivered an ad; the subclass only records which activity it would be shown over.
        if (launcher.mInterstitialAd != null) {
            launcher.mInterstitialAd = new InterstitialAd() {
                @Override
                public void show(Activity activity) {
                    adMobShownOver = activity;
                }
            };
        } else {
            // The new Facebook ad gets the launcher's own listener, so if the tap leads to a load,
            // that listener's show call is counted here.
            launcher.interstitialFacbookAd = new com.facebook.ads.InterstitialAd(launcher, "placement") {
                @Override
                public boolean show() {
                    // Counts each call; the result is true from the first call on.
                    return ++facebookShown > 0;
                }
            };
            launcher.interstitialFacbookAd.setAdListener(launcher.interstitialAdListener);
        }
        // Taps the image of cell 1, which should start PreviewActivity and show the interstitial.
        cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Iv2).performClick();
        return shadowOf(grid).getNextStartedActivity();
    }

    @Test
    public void tappingAWallpaperOpensThePreviewAndTheAdMobInterstitial() throws Exception {
        Intent preview = tapSecondWallpaper();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Cell 1 holds the second wallpaper, 01.png, and the whole page of three URLs goes along
        // with position 1.
        assertEquals(URLS.get(1), preview.getStringExtra("imageurl"));
        assertEquals(URLS, preview.getStringArrayListExtra("imageurls"));
        assertEquals(1, preview.getIntExtra("position", -1));
        // assertSame shows the ad was shown over the grid screen, not over the launcher.
        assertSame(grid, adMobShownOver);
    }

    @Test
    public void anotherAdTypeLoadsTheFacebookInterstitialWhichIsShownOnceLoaded() throws Exception {
        // Set before the launcher is built, so its onCreate takes the Facebook branch.
        Constances.adType = "Facebook";
        tapSecondWallpaper();
        // Exactly one show call is expected from the single tap.
        assertEquals(1, facebookShown);
    }

    @Test
    public void thePreviewLoadsTheChosenWallpaperAndKeepsItsPosition() throws Exception {
        category("1-Nature", 3);
        // The preview is started directly with the extras the grid sends in the first test; no
        // launcher or grid is built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putStringArrayListExtra("imageurls", new ArrayList<>(URLS)).putExtra("imageurl", URLS.get(1)).putExtra("position", 1);
        Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        // Glide fetching 01.png counts one visit on the server, which shows the image at position
        // 1 was requested.
        waitFor(() -> server.visits.getOrDefault("1-Nature/01.png", 0) == 1);
        assertEquals(1, Constances.lastposition);
    }

    @Test
    public void listsTheCategoriesAndOpensTheTappedOne() throws Exception {
        category("1-Nature", 1);
        category("2-City", 1);
        launch();
        // Folders 1-Nature and 2-City give two rows, named without the numeric prefix and in id
        // order.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Nature", list.getAdapter().getItem(0));
        assertEquals("City", list.getAdapter().getItem(1));
        // Tapping row 1 must carry that category's id as the String "2" and its name.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GifCategory.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("id"));
        assertEquals("City", started.getStringExtra("name"));
    }

    @Test
    public void registersTheDeviceOnStart() throws Exception {
        category("1-Nature", 1);
        // A fixed ANDROID_ID lets the registration be found on the server by value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        Robolectric.buildActivity(CategoryActivity.class).setup();
        // Registration has no visible effect in the activity, so the test polls the server's
        // device set.
        waitFor(() -> server.devices.contains("device-42"));
    }

    @Test
    public void anUnreachableApiShowsAToast() throws Exception {
        // Stopping the server before launch makes the category request fail, which the launcher
        // reports with a toast.
        server.stop();
        Robolectric.buildActivity(CategoryActivity.class).setup();
        waitFor(() -> "Check your Connection".equals(ShadowToast.getTextOfLatestToast()));
    }
}
