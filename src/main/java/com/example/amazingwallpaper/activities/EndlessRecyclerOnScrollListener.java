/*
 * loading starts true, so the first scroll only records the initial item count. A request sets
 * loading again, and it clears only when a later scroll sees more items than
 * previousTotalItemCount, so a load that adds nothing stops all further requests.
 */
package com.example.amazingwallpaper.activities;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Calls onLoadMore once the last visible item nears the end, then not until items are added. */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    GridLayoutManager layoutManager;

    public EndlessRecyclerOnScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold counts rows, so with 2 spans it becomes 10 items: at 20 items the next
        // page is asked for once the last visible position reaches 11.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
