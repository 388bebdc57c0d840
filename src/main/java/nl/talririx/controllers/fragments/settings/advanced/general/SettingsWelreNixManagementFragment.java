package nl.talririx.controllers.fragments.settings.advanced.general;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.vtrafic.app.R;

import java.util.HashMap;

import app.alerts.AppPreferences;
import app.cache.destination.dao.ContextWelreNixStore;
import app.settings.callbacks.ShareReportAction;
import app.settings.callbacks.WelreNixMapLayoutListener;
import app.settings.callbacks.WelreNixMuteAction;
import app.state.LocationHistory;
import app.utils.AppUtils;

import nl.talririx.controllers.activities.speedcammanagement.WelrenixManagementActivity;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.data.model.reports.WelreNix;

/**
 * Speed-camera management: the speed cameras around the last known location on a map. A tapped
 * camera can be muted (or heard again) and shared from the menu; the "new" button adds a camera.
 */
public final class SettingsWelreNixManagementFragment extends BaseSettingsFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    public HashMap _$_findViewCache;
    public GoogleMap map;
    /** The mute item of the menu; its icon tells whether the chosen camera is muted. */
    public MenuItem menuItem;
    public MenuItem shareItem;
    /** The camera tapped last; null until one is. */
    public WelreNix welreNix;

    public static GoogleMap getMap(SettingsWelreNixManagementFragment fragment) {
        return fragment.map;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_welrenix_management_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_welrenix_management, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _$_findCachedViewById(nl.talririx.R.id.newWelrenix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                startActivity(new Intent(button.getContext(), WelrenixManagementActivity.class));
            }
        });
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(nl.talririx.R.id.welreNixManagementMap);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        googleMap.setOnMarkerClickListener(this);
        Location location = LocationHistory.lastLocation;
        Context context = getContext();
        if (location != null && context != null) {
            for (WelreNix camera : new ContextWelreNixStore(context).findSpeedCams(location)) {
                Location at = camera.getLocation();
                if (at != null) {
                    Marker marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(at.getLatitude(), at.getLongitude())));
                    marker.setTag(camera);
                }
            }
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13f));
        }
        View newButton = _$_findCachedViewById(nl.talririx.R.id.newWelrenix);
        if (newButton != null) {
            googleMap.setPadding(0, 0, 0, newButton.getHeight());
            newButton.getViewTreeObserver().addOnGlobalLayoutListener(new WelreNixMapLayoutListener(this));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getTag() instanceof WelreNix) {
            welreNix = (WelreNix) marker.getTag();
            updateMenu();
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_welrenix_management, menu);
        menuItem = menu.findItem(nl.talririx.R.id.actionMuteWelreNix);
        shareItem = menu.findItem(nl.talririx.R.id.actionShareWelreNix);
        updateMenu();
    }

    /** Shows the mute and share items once a camera is chosen, the mute icon after its state. */
    public void updateMenu() {
        Context context = getContext();
        if (menuItem == null || shareItem == null || context == null) {
            return;
        }
        menuItem.setVisible(welreNix != null);
        shareItem.setVisible(welreNix != null);
        if (welreNix != null) {
            boolean muted = AppPreferences.isReportMuted(welreNix, context);
            menuItem.setIcon(context.getDrawable(muted ? R.drawable.ic_action_ontdempen : R.drawable.ic_action_dempen));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == nl.talririx.R.id.actionMuteWelreNix) {
            AppUtils.applyIfBothNonNull(getContext(), welreNix, new WelreNixMuteAction(this));
            return true;
        }
        if (item.getItemId() == nl.talririx.R.id.actionShareWelreNix) {
            AppUtils.applyIfBothNonNull(getActivity(), welreNix, new ShareReportAction(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
