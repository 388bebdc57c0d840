/*
 * Shows a screen telling the user that parking is unavailable. Its close button finishes the whole
 * hosting activity, not just this fragment. When the parkingDisabledDescription preference holds a
 * non-empty text, it replaces the layout's default description. Views are fetched through an id
 * cache that is cleared when the view is destroyed.
 */
package nl.talririx.controllers.fragments.parking.general;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.phoneid.prefs.PrefValue;

import java.util.HashMap;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class ParkingDisabledFragment extends BaseFragment {
    /**
     * Id-to-view cache, created on first lookup and emptied in onDestroyView and
     * clearFindViewByIdCache.
     */
    private HashMap<Integer, View> viewCache;

    public ParkingDisabledFragment() {
        super();
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_disabled, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed layout so a new view tree is searched after recreation.
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) findCachedViewById(nl.talririx.R.id.bottomCloseBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment may already be detached when the click arrives, in which case there
                // is no activity to finish.
                Activity activity = ParkingDisabledFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        PrefValue disabledMessage = PreferenceKeys.parkingDisabledDescription;
        Context context = view.getContext();
        // Reads the stored description, which may be null when nothing has been saved.
        CharSequence message = disabledMessage.getStringOrNull(context);
        // Only replace the default description when a message is configured.
        if (message != null && message.length() > 0) {
            TextView description = (NightmodeTextView) findCachedViewById(nl.talririx.R.id.descriptionTv);
            description.setText(message);
        }
    }

    /** Looks up a view of the fragment's layout by id and caches it. */
    public View findCachedViewById(int id) {
        // The cache is created on first use; a lookup with no root view returns null and caches
        // nothing.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        // Empties the same cache that onDestroyView clears.
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
