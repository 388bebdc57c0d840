package nl.talririx.controllers.fragments.anwb;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.vtrafic.app.R;

import app.cyrevel.AnwbCallClickListener;
import app.cyrevel.AnwbMapReadyCallback;
import app.cyrevel.RoadInfoResultCallback;
import app.roadinfo2.RoadInfoManager;
import app.state.LocationHistory;
import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import unnamed.AreYouSafeCheckboxClickListener;

/**
 * The roadside-assistance "are you safe" screen: a still map with the user's position and road,
 * three safety checks to tick, and a button that dials the assistance number.
 */
public class AnwbAreYouSafeFragment extends BaseFragment {
    public GoogleMap googleMap;
    private final SparseArray<View> cachedViews = new SparseArray<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_anwb_are_you_safe, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findCachedViewById(R.id.anwbCallButton).setOnClickListener(new AnwbCallClickListener(this));
        findCachedViewById(R.id.anwb_checkbox_car).setOnClickListener(new AreYouSafeCheckboxClickListener(0, this));
        findCachedViewById(R.id.anwb_checkbox_wheels).setOnClickListener(new AreYouSafeCheckboxClickListener(1, this));
        findCachedViewById(R.id.anwb_checkbox_alarm_lights).setOnClickListener(new AreYouSafeCheckboxClickListener(2, this));

        Location location = LocationHistory.lastLocation;
        if (location != null) {
            Fragment map = getChildFragmentManager().findFragmentById(R.id.fragmentAnwbAreYouSafeMap);
            if (map instanceof SupportMapFragment) {
                ((SupportMapFragment) map).getMapAsync(new AnwbMapReadyCallback(this, new LatLng(location.getLatitude(), location.getLongitude())));
            }
            RoadInfoManager.INSTANCE.getRoadInfoExtendedAsync(getContext(), location, new RoadInfoResultCallback(view.getContext(), this));
        }
    }

    /** The view with this id in the fragment's layout, looked up once. */
    public View findCachedViewById(int id) {
        View view = cachedViews.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    public View _$_findCachedViewById(int id) {
        return findCachedViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cachedViews.clear();
    }

    /** Ticks or unticks a safety check. */
    public static void toggleCheckbox(AnwbAreYouSafeFragment fragment, ImageView checkbox) {
        checkbox.setSelected(!checkbox.isSelected());
        checkbox.setImageResource(checkbox.isSelected() ? R.drawable.anwb_checkbox_checked : R.drawable.anwb_checkbox_unchecked);
    }

    /** A ticked check's label is greyed out, an open one stands out. */
    public static void updateCheckboxLabel(AnwbAreYouSafeFragment fragment, ImageView checkbox, NightmodeTextView label) {
        label.setAlpha(checkbox.isSelected() ? 0.5f : 1.0f);
    }

    /** Gives the map its night style while driving, else its day style. */
    public static void setMapStyle(GoogleMap map, Context context, boolean nightMode) {
        try {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, nightMode ? R.raw.map_nightmode : R.raw.map_daymode));
        } catch (Exception e) {
            app.log.LogUtil.logError$default(null, "Exception loading map style: " + e, null, 1);
        }
    }
}
