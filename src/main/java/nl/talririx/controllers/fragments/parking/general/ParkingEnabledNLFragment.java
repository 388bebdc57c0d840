/*
 * Shows a notice screen whose description is the parking_whole_nl_enabled text, with a close
 * button that runs the activity's back navigation. Each time the view is created it logs an
 * analytics event tagged whole_NL. Views are looked up through a per-fragment id cache that is
 * emptied whenever the view is destroyed.
 */
package nl.talririx.controllers.fragments.parking.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.vtrafic.app.R;

import java.util.HashMap;

import nl.talririx.controllers.fragments.base.BaseFragment;
import app.utils.AppUtils;
import nl.talririx.fmcore.data.model.StringParam;

public final class ParkingEnabledNLFragment extends nl.talririx.controllers.fragments.base.BaseFragment {
    /**
     * Maps view ids to views found in the current layout. It is created on first lookup and
     * emptied in onDestroyView, so no view from a torn-down layout is handed out.
     */
    public java.util.HashMap _$_findViewCache;
    
    public ParkingEnabledNLFragment() {
        super();
    }
    
    @java.lang.Override
    public java.lang.String getPageTitle() {
        // The empty string means the screen supplies no page title text.
        return "";
    }
    
    @java.lang.Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_nl_enabled, container, false);
    }
    
    @java.lang.Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the view exists, so getView() is non-null and the lookup fills the
        // cache.
        TextView descriptionTv = (TextView) _$_findCachedViewById(nl.talririx.R.id.descriptionTv);
        descriptionTv.setText(view.getContext().getText(R.string.parking_whole_nl_enabled));
        ((TextView) _$_findCachedViewById(nl.talririx.R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComponentActivity activity = ParkingEnabledNLFragment.this.getActivity();
                // getActivity() returns null once the fragment is detached, so a late click does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        // This is logged on every view creation, so coming back to the screen logs the event
        // again.
        AppUtils.logEvent("parking whatsnew showed", new StringParam[]{new StringParam("type", "whole_NL")});
    }
    
    @java.lang.Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks up a view of the fragment's layout once and caches it by id
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before onCreateView has returned, or after the view is destroyed, there is no root,
            // so null is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @java.lang.Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
