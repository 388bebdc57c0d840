package nl.talririx.controllers.fragments.parking.touring;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.Ring;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.List;

import app.parking.touring.CityPolygonLoader;
import app.parking.touring.PolygonAddCallback;
import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;
import nl.talririx.controllers.fragments.base.BaseFragment;

/**
 * First screen of the older parking flow: a map of the cities where parking can be paid (the
 * bundled city areas) around the user, and the way to the zone code input.
 */
public final class Parking4411SelectParkingLocationFragment extends BaseFragment {
    public Location currentLocation;
    public GoogleMap googleMap;

    /** Draws one city area, its first ring as outline and the others as holes, on the map thread. */
    public static final void addPolygon(Parking4411SelectParkingLocationFragment fragment, com.cocoahero.android.geojson.Polygon polygon, int fillColor, int strokeColor) {
        PolygonOptions options = new PolygonOptions().fillColor(fillColor).strokeColor(strokeColor);
        List<Ring> rings = polygon.getRings();
        for (int i = 0; i < rings.size(); i++) {
            List<LatLng> points = new ArrayList<>();
            for (Position position : rings.get(i).getPositions()) {
                points.add(new LatLng(position.getLatitude(), position.getLongitude()));
            }
            if (i == 0) {
                options.addAll(points);
            } else {
                options.addHole(points);
            }
        }
        Context context = fragment.getContext();
        if (context != null) {
            org.jetbrains.anko.AsyncKt.runOnUiThread(context, new PolygonAddCallback(fragment, options));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_4411_select_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.parkingMapContainer, mapFragment).commit();
        mapFragment.getMapAsync(map -> {
            googleMap = map;
            if (currentLocation != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 12f));
            }
            Context context = map == null ? null : getContext();
            if (context != null) {
                org.jetbrains.anko.AsyncKt.doAsync(map, null, new CityPolygonLoader(context, context.getColor(R.color.parkingZoneFillColor),
                        context.getColor(R.color.primaryColor), map, this));
            }
        });
        view.findViewById(R.id.manualCodeButton).setOnClickListener(v -> {
            if (getActivity() instanceof Parking4411ActivityOld) {
                Parking4411ActivityOld activity = (Parking4411ActivityOld) getActivity();
                app.utils.AppUtils.replaceFragment(activity, R.id.fragmentContainer, activity.manualLocationFragment, null);
            }
        });
    }
}
