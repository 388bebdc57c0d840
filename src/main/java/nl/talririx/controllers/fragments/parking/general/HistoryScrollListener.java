package nl.talririx.controllers.fragments.parking.general;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.parking.scroll.EndlessScrollListener;

/**
 * Endless-scroll listener for the history list; it keeps the list and its fragment, and hands the
 * layout manager to EndlessScrollListener.
 */
public final class HistoryScrollListener extends app.parking.scroll.EndlessScrollListener {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final ParkingHistoryFragment fragment;
    
    public HistoryScrollListener(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.LinearLayoutManager layoutManager, androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager, ParkingHistoryFragment fragment, View view) {
        super(linearLayoutManager);
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }
}
