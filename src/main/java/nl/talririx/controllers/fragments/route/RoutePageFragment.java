package nl.talririx.controllers.fragments.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import app.navigation.routeparts.RouteAnalyzer;

/** One page of the route choice: the travel time, distance and arrival of one calculated route. */
public class RoutePageFragment extends Fragment {
    public RouteAnalyzer route;

    public static RoutePageFragment newInstance(RouteAnalyzer route) {
        RoutePageFragment fragment = new RoutePageFragment();
        fragment.route = route;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_page, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view == null || route == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.durationText)).setText(getString(R.string.route_duration_minutes, route.formatDurationMinutes()));
        ((TextView) view.findViewById(R.id.distanceText)).setText(getString(R.string.route_distance_km, route.route.getDistanceInMeters() / 1000.0));
        ((TextView) view.findViewById(R.id.arrivalText)).setText(getString(R.string.route_arrival_at, route.formatArrivalTime()));
    }
}
