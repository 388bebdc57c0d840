package app.geohash.tracking;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import app.map.overlay.ElneTroOverlay;
import app.map.overlay.IncidentReportOverlay;
import app.map.overlay.PoliceHotspotReportOverlay;
import app.map.overlay.RoadWorksReportOverlay;
import app.map.overlay.SpeedTrapMapOverlay;
import app.map.overlay.SymbolMapOverlay;
import app.map.overlay.TrafficJamMapOverlay;
import app.map.overlay.WelreNixMapOverlay;
import kotlin.Unit;

/**
 * The overlays of the live map: the report overlays that the configuration asks for, and those
 * added later; each is attached to the map's style when there is one, and started and stopped
 * with the map. Camera moves reach them through LocationUpdateAction and ZoomLevelAction, one at a
 * time each.
 */
public final class OverlayManager {

    public final Context context;

    public final List<SymbolMapOverlay> overlays = new CopyOnWriteArrayList<>();

    public Style style;

    public boolean started;

    public Future<Unit> cameraTargetTask;

    public Future<Unit> zoomLevelTask;

    public OverlayManager(Context context, OverlayManagerConfiguration configuration) {
        this.context = context;
        if (configuration.showSpeedTraps) overlays.add(new SpeedTrapMapOverlay(context));
        if (configuration.showTrafficJams) overlays.add(new TrafficJamMapOverlay(context));
        if (configuration.showIncidents) overlays.add(new IncidentReportOverlay(context));
        if (configuration.showRoadWorks) overlays.add(new RoadWorksReportOverlay(context));
        if (configuration.showPoliceHotspots) overlays.add(new PoliceHotspotReportOverlay(context));
        if (configuration.showAverageSpeedChecks) overlays.add(new ElneTroOverlay(context));
        if (configuration.showSpeedCameras) overlays.add(new WelreNixMapOverlay(context));
    }

    public final void start() {
        started = true;
        for (SymbolMapOverlay overlay : overlays) {
            overlay.start();
        }
    }

    public final void stop() {
        started = false;
        for (SymbolMapOverlay overlay : overlays) {
            overlay.stop();
        }
    }

    public final void setStyle(Style style) {
        this.style = style;
        for (SymbolMapOverlay overlay : overlays) {
            overlay.attachTo(style);
        }
    }

    public final void removeFromStyle(Style style) {
        for (SymbolMapOverlay overlay : overlays) {
            overlay.removeFrom(style);
        }
        this.style = null;
    }

    /**
     * Each style load of the map adds its overlays again; one already held under the same layer ids
     * stays (it is attached to each new style), so the map keeps one overlay of each.
     */
    public final void addOverlay(SymbolMapOverlay overlay) {
        for (SymbolMapOverlay held : overlays) {
            if (held.getLayerIdPrefix().equals(overlay.getLayerIdPrefix())) return;
        }
        overlays.add(overlay);
        if (style != null) {
            overlay.attachTo(style);
        }
        if (started) {
            overlay.start();
        }
    }

    /**
     * Which report overlays the map shows; each bit of defaultsMask set (1 the first ... 64 the
     * last) takes the default, shown.
     */
    public static final class OverlayManagerConfiguration {

        public final boolean showSpeedTraps;
        public final boolean showTrafficJams;
        public final boolean showIncidents;
        public final boolean showRoadWorks;
        public final boolean showPoliceHotspots;
        public final boolean showAverageSpeedChecks;
        public final boolean showSpeedCameras;

        public OverlayManagerConfiguration(boolean showSpeedTraps, boolean showTrafficJams, boolean showIncidents,
                                           boolean showRoadWorks, boolean showPoliceHotspots,
                                           boolean showAverageSpeedChecks, boolean showSpeedCameras) {
            this.showSpeedTraps = showSpeedTraps;
            this.showTrafficJams = showTrafficJams;
            this.showIncidents = showIncidents;
            this.showRoadWorks = showRoadWorks;
            this.showPoliceHotspots = showPoliceHotspots;
            this.showAverageSpeedChecks = showAverageSpeedChecks;
            this.showSpeedCameras = showSpeedCameras;
        }

        public OverlayManagerConfiguration(boolean showSpeedTraps, boolean showTrafficJams, boolean showIncidents,
                                           boolean showRoadWorks, boolean showPoliceHotspots,
                                           boolean showAverageSpeedChecks, boolean showSpeedCameras, int defaultsMask) {
            this((defaultsMask & 1) != 0 || showSpeedTraps, (defaultsMask & 2) != 0 || showTrafficJams,
                    (defaultsMask & 4) != 0 || showIncidents, (defaultsMask & 8) != 0 || showRoadWorks,
                    (defaultsMask & 16) != 0 || showPoliceHotspots, (defaultsMask & 32) != 0 || showAverageSpeedChecks,
                    (defaultsMask & 64) != 0 || showSpeedCameras);
        }
    }
}
