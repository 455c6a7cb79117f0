/*
 * Robolectric tests that open GifCategory on category 1, "Nature", against a local API whose
 * folder 1-Nature holds a chosen number of wallpapers served 20 to a page. They wait on the main
 * looper for pages to arrive, then check the cell count, the visits shown per cell, paging by
 * scrolling, the toasts for failed or refused requests, the return to a saved position, the banner
 * chosen by the ad type and the back arrow.
 */
package com.example.amazingwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.amazingwallpaper.activities.Constances;
import com.example.amazingwallpaper.activities.GifCategory;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The grid of category 1, "Nature". */
@RunWith(RobolectricTestRunner.class)
public class GifCategoryTest extends ApiTest {
    private GifCategory activity;
    private RecyclerView grid;
    private Path nature;

    private void open(int wallpapers) throws Exception {
        nature = category("1-Nature", wallpapers);
        // Extras as the launcher sends them: the id as a String and the display name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifCategory.class).putExtra("id", "1").putExtra("name", "Nature");
        activity = Robolectric.buildActivity(GifCategory.class, intent).setup().get();
        grid = activity.findViewById(R.id.recycleview2);
    }

    private int cells() {
        // No adapter yet means no page has arrived, counted as zero cells.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    private String visits(int position) {
        // The cell must be bound; findViewHolderForAdapterPosition gives null for a cell that is
        // not laid out.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.Tv2)).getText().toString();
    }

    @Test
    public void showsTheFirstPageWithTheVisitsFromTheApi() throws Exception {
        // Seeds 7 visits for the second wallpaper before the page is built, so cell 1 shows "7"
        // and cell 0 shows the default 0.
        server.visits.put("1-Nature/01.png", 7);
        open(45);
        // 45 wallpapers give a first page of 20 cells.
        waitFor(() -> cells() == 20 && grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.tv2)).getText().toString());
        // The grid lays out two cells per row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("0", visits(0));
        assertEquals("7", visits(1));
    }

    @Test
    public void anErrorStatusOrAnUnknownCategoryShowsAToast() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifCategory.class);
        Robolectric.buildActivity(GifCategory.class, intent).setup(); // no "id": the API answers 400
        Robolectric.buildActivity(GifCategory.class, intent.putExtra("id", "2")).setup(); // "result" is "0"
        // Both screens fail with one toast each, and both toasts use the same text.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Check your Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollingToTheEndLoadsEachNextPageOnce() throws Exception {
        open(45);
        waitFor(() -> cells() == 20);
        // Cell 19 is the last of page 1, close enough to the end to ask for page 2.
        grid.scrollToPosition(19);
        idle(20);
        grid.scrollBy(0, -1); // a second scroll before page 2 has come asks for nothing more
        waitFor(() -> cells() >= 40);
        grid.scrollToPosition(39);
        // Page 3 holds the last 5 of the 45 wallpapers.
        waitFor(() -> cells() == 45);
        grid.scrollToPosition(44);
        // After page 3 the server gives no next URL, so scrolling to the end must leave 45 cells
        // even after half a second.
        idle(500);
        assertEquals(45, cells());
    }

    @Test
    public void aPageWhoseResultIsNotOneAddsNothing() throws Exception {
        open(45);
        waitFor(() -> cells() == 20);
        Files.move(nature, nature.resolveSibling("9-Nature")); // category 1 is gone: "result" is "0"
        grid.scrollToPosition(19);
        // A page whose result is 0 must add no cells and show no toast, unlike an unreachable
        // server.
        idle(1000);
        assertEquals(20, cells());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableNextPageShowsAToast() throws Exception {
        open(45);
        waitFor(() -> cells() == 20);
        // Stopping after page 1 makes the page-2 request fail outright, reported with a toast text
        // different from the launcher's.
        server.stop();
        grid.scrollToPosition(19);
        waitFor(() -> "Please Check Your Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
        // The failed page leaves the first 20 cells in place.
        assertEquals(20, cells());
    }

    @Test
    public void loadsPagesUntilTheSavedPositionIsCoveredThenScrollsToIt() throws Exception {
        // Saved position 45 lies on page 3 (indexes 40 to 59), so the grid must load three pages,
        // 60 cells, before it can scroll there; the wallpapers from 61 to 70 stay on page 4,
        // unloaded.
        Constances.lastposition = 45;
        open(70);
        waitFor(() -> cells() == 60);
        idle(500);
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(60, cells());
        assertTrue(layout.findFirstVisibleItemPosition() <= 45 && 45 <= layout.findLastVisibleItemPosition());
    }

    @Test
    public void showsTheBannerOfTheAdType() throws Exception {
        // AdMob, set by ApiTest, shows the ads view and hides the Facebook banner container.
        open(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ads).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.facbook_ad_banner).getVisibility());

        // A second activity is built after switching the type; open re-creates 1-Nature, which
        // createDirectories allows for an existing folder.
        Constances.adType = "Facebook";
        open(1);
        LinearLayout banner = activity.findViewById(R.id.facbook_ad_banner);
        assertEquals(View.GONE, activity.findViewById(R.id.ads).getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The Facebook banner is added to the container as its one child.
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void theBackArrowClosesTheGrid() throws Exception {
        open(1);
        // B1 is the back arrow; its click must finish the activity.
        activity.findViewById(R.id.B1).performClick();
        assertTrue(activity.isFinishing());
    }
}
