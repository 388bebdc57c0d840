package nl.talririx.fmcore.models.data.navigation;

import com.mapbox.api.directions.v5.models.BannerComponents;
import com.mapbox.api.directions.v5.models.BannerInstructions;
import com.mapbox.api.directions.v5.models.BannerText;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.services.android.navigation.v5.milestone.BannerInstructionMilestone;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteLegProgress;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import java.util.ArrayList;
import java.util.List;

import app.mobile.core.util.navigation.NavigationDirectionMapper;
import app.navigation.directions.RouteDirection;
import nl.talririx.fmcore.models.enums.NavigationDirectionType;

/**
 * A direction from a Mapbox banner instruction: the banner gives the manoeuvre, texts, exit and
 * lanes; the route progress at the banner gives the distance to it and the step after it.
 */
public class MapboxNavigationDirection extends RouteDirection<BannerInstructionMilestone, String, MapboxNavigationDirection.MapboxLaneGuidanceType> {

    /** Whether directions are shown at all; set while the Mapbox navigation runs. */
    public static boolean shouldShowDirection = false;

    private final BannerText primary;
    private final BannerText secondary;
    private final BannerText sub;
    /** The step that starts at this manoeuvre, and the step after it. */
    private final LegStep upcomingStep;
    private final LegStep followOnStep;
    private float directionDistance;

    public MapboxNavigationDirection(BannerInstructionMilestone milestone, RouteProgress routeProgress) {
        super(milestone);
        BannerInstructions instructions = milestone.getBannerInstructions();
        primary = instructions != null ? instructions.primary() : null;
        secondary = instructions != null ? instructions.secondary() : null;
        sub = instructions != null ? instructions.sub() : null;
        RouteLegProgress legProgress = routeProgress != null ? routeProgress.currentLegProgress() : null;
        upcomingStep = legProgress != null ? legProgress.upComingStep() : null;
        followOnStep = legProgress != null ? legProgress.followOnStep() : null;
        directionDistance = legProgress != null && legProgress.currentStepProgress() != null
                ? (float) legProgress.currentStepProgress().distanceRemaining() : 0f;
    }

    @Override
    public NavigationDirectionType getNavigationDirectionType() {
        return primary != null ? NavigationDirectionMapper.fromBannerText(primary) : NavigationDirectionType.NONE;
    }

    @Override
    public String getDirectionTextPrimary() {
        return primary != null && primary.text() != null ? primary.text() : "";
    }

    @Override
    public String getDirectionTextSecondary() {
        return secondary != null && secondary.text() != null ? secondary.text() : "";
    }

    @Override
    public Float getRoundaboutAngle() {
        return primary != null && primary.degrees() != null ? primary.degrees().floatValue() : null;
    }

    @Override
    public void setDirectionDistance(float distance) {
        directionDistance = distance;
    }

    @Override
    public float getDirectionDistance() {
        return directionDistance;
    }

    /**
     * Details (the larger icon and the second line) are shown for a manoeuvre, not for following
     * the road.
     */
    @Override
    public boolean shouldShowDirectionDetails() {
        NavigationDirectionType type = getNavigationDirectionType();
        return type != NavigationDirectionType.NONE && type != NavigationDirectionType.CONTINUE;
    }

    /** The Mapbox manoeuvre type, such as "turn" or "roundabout". */
    @Override
    public String getDirectionType() {
        return primary != null ? primary.type() : null;
    }

    /** The lanes at the manoeuvre, left to right, from the banner's lane components. */
    @Override
    public List<MapboxLaneGuidanceType> getLaneGuidanceList() {
        List<MapboxLaneGuidanceType> lanes = new ArrayList<>();
        if (sub != null && sub.components() != null) {
            for (BannerComponents component : sub.components()) {
                if ("lane".equals(component.type())) {
                    List<String> directions = component.directions();
                    lanes.add(new MapboxLaneGuidanceType(directions != null ? directions : new ArrayList<>(),
                            Boolean.TRUE.equals(component.active())));
                }
            }
        }
        return lanes;
    }

    @Override
    public Float getNextDirectionRoundaboutAngle() {
        BannerText next = nextPrimary();
        return next != null && next.degrees() != null ? next.degrees().floatValue() : null;
    }

    @Override
    public NavigationDirectionType getNextDirectionType() {
        BannerText next = nextPrimary();
        return next != null ? NavigationDirectionMapper.fromBannerText(next) : null;
    }

    /** The icon of this manoeuvre (NavigationView); null when there is none. */
    public Integer getDirectionIcon() {
        Float angle = getRoundaboutAngle();
        return getNavigationDirectionType().getDirectionImage(angle != null ? angle : 0f);
    }

    /** Distance from this manoeuvre to the next one. */
    @Override
    public Double getNextDirectionDistance() {
        return upcomingStep != null ? upcomingStep.distance() : null;
    }

    @Override
    public Double getNextDirectionDuration() {
        return upcomingStep != null ? upcomingStep.duration() : null;
    }

    @Override
    public String getExitNumber() {
        if (primary != null && primary.components() != null) {
            for (BannerComponents component : primary.components()) {
                if ("exit-number".equals(component.type())) {
                    return component.text();
                }
            }
        }
        return null;
    }

    @Override
    public Integer getRoundaboutExitNumber() {
        return upcomingStep != null && upcomingStep.maneuver() != null ? upcomingStep.maneuver().exit() : null;
    }

    private BannerText nextPrimary() {
        if (followOnStep == null || followOnStep.bannerInstructions() == null || followOnStep.bannerInstructions().isEmpty()) {
            return null;
        }
        return followOnStep.bannerInstructions().get(0).primary();
    }

    @Override
    public String toString() {
        return "MapboxNavigationDirection(" + getNavigationDirectionType() + ", " + getDirectionTextPrimary()
                + ", " + getDirectionTextSecondary() + ", " + directionDistance + " m)";
    }

    /** One lane: the directions it allows and whether it leads on along the route. */
    public static final class MapboxLaneGuidanceType {
        private final List<String> directions;
        private final boolean active;

        public MapboxLaneGuidanceType(List<String> directions, boolean active) {
            this.directions = directions;
            this.active = active;
        }

        public List<String> getDirections() {
            return directions;
        }

        public boolean isActive() {
            return active;
        }
    }
}
