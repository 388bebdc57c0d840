/*
 * UI-thread step run after EnvironmentalZoneLoader. It shows or hides the environmental-zone
 * warning depending on whether route.paths holds any path. When it does, it logs an analytics
 * event and draws each path as a polyline with a zone marker at its middle point on the fragment's
 * overlay. It then updates the camera.
 */
package app.route.parking;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import app.map.overlay.SimpleOverlay;
import app.utils.LoggerProvider.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R;
import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.models.data.Target;

public final class ZoneWarningUpdater extends Lambda implements Function1 {
    public final EnvironmentalZoneLoader zoneLoader;
    public ZoneWarningUpdater(EnvironmentalZoneLoader zoneLoader) {
        super(1);
        this.zoneLoader = zoneLoader;
    }

    public final void invoke(RouteSelectFragment it) {
        // isEmpty() ^ true is a negation: this branch runs when at least one path exists.
        if (zoneLoader.route.paths.isEmpty() ^ true) {
            TextView warningMessage = (TextView)zoneLoader.fragment._$_findCachedViewById(R.id.warningMessage);
            warningMessage.setVisibility(View.VISIBLE);
            AppUtils.INSTANCE.logFlurryEventWithParams("environmental-zone", new StringParam[]{new StringParam("reason", "Selected Route Through Zone")});
            java.util.Collection<List<LatLng>> paths = zoneLoader.route.paths;
            Iterator iterator = paths.iterator();
            while(iterator.hasNext()) {
                List<LatLng> path = (List<LatLng>) iterator.next();
                RouteSelectFragment polylineFragment = zoneLoader.fragment;

                SimpleOverlay simpleOverlay = polylineFragment.simpleOverlay;

                // Because path is a List, the initial capacity is simply its size.
                ArrayList<Target> pps = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(path, 10));
                for (LatLng gp : path)
                    pps.add(new Target(gp.latitude, gp.longitude));

                // ezPolyLine and ezMarker are overwritten on each pass. With several paths, the
                // fields keep only the last polyline and marker, while earlier ones stay on the
                // overlay.
                polylineFragment.ezPolyLine = simpleOverlay.addPolyline(pps);
                // The middle point is taken by index: 7 points give index 3 and 1 point gives
                // index 0, so each path must hold at least one point.
                LatLng pos = path.get(path.size() / 2);
                RouteSelectFragment markerFragment = zoneLoader.fragment;

                SimpleOverlay markerOverlay = markerFragment.simpleOverlay;
                markerFragment.ezMarker = SimpleOverlay.addMarker$default(markerOverlay, "environmental_zone", pos.latitude, pos.longitude, false, null, 24);
            }
            // Called once, after every path has been drawn.
            zoneLoader.fragment.updateCamera(true);
        } else {
            TextView warningMessage = (TextView)zoneLoader.fragment._$_findCachedViewById(R.id.warningMessage);
            // With no paths, the warning is hidden, but polylines and markers drawn earlier are
            // left on the overlay.
            warningMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((RouteSelectFragment)value);
        return Unit.INSTANCE;
    }
}
