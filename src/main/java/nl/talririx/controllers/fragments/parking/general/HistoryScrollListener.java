/*
 * Loads further pages of parking history as the user scrolls the history list. The base class
 * decides when more items are needed and calls onLoadMore with a page counter. Each call requests
 * the next page of recent sessions and hands the reply to a callback built from the fragment.
 */
package nl.talririx.controllers.fragments.parking.general;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.parking.scroll.EndlessScrollListener;

public final class HistoryScrollListener extends app.parking.scroll.EndlessScrollListener {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final ParkingHistoryFragment fragment;
    
    public HistoryScrollListener(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.LinearLayoutManager layoutManager, androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager, ParkingHistoryFragment fragment, View view) {
        super(linearLayoutManager);
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    /** Page 1 is loaded when the screen opens; scrolling down loads the pages after it. */
    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Once getListItemsFromApiResponse has set reachedEnd, scrolling sends no further
        // requests.
        if (!fragment.reachedEnd) {
            nl.talririx.services.parking.Parking4411Api.INSTANCE.getAllRecentSessions(view.getContext(), page + 1,
                    new app.parking.map.HistoryAppendCallback(fragment, view.getContext()));
        }
    }
}
