/*
 * A base class that wraps one native direction object for route guidance, with abstract accessors
 * for its type, texts, distances, roundabout data, exit numbers and lane guidance. Equality and
 * hashing use only the navigation direction type, the roundabout exit number and, for types other
 * than FINISH, the primary text. So two directions that differ only in distance, secondary text or
 * lane guidance count as equal.
 */
package app.navigation.directions;

import java.util.List;

import nl.talririx.fmcore.models.enums.NavigationDirectionType;

import kotlin.jvm.internal.Intrinsics;

public abstract class RouteDirection<NativeDirection, DirectionType, LaneGuidanceType> {

    /**
     * Set once at construction and returned unchanged by getDirection.
     */
    public final NativeDirection direction;

    public RouteDirection(NativeDirection direction) {
        this.direction = direction;
    }

    public NativeDirection getDirection() {
        return direction;
    }

    public abstract NavigationDirectionType getNavigationDirectionType();

    public abstract String getDirectionTextPrimary();

    public abstract String getDirectionTextSecondary();

    public abstract Float getRoundaboutAngle();

    /**
     * This is the only mutator declared here, and equality and hashing ignore the distance it
     * sets.
     */
    public abstract void setDirectionDistance(float distance);

    public abstract boolean shouldShowDirectionDetails();

    public abstract DirectionType getDirectionType();

    public abstract List<LaneGuidanceType> getLaneGuidanceList();

    public abstract Float getNextDirectionRoundaboutAngle();

    public abstract NavigationDirectionType getNextDirectionType();

    public abstract float getDirectionDistance();

    public abstract Double getNextDirectionDistance();

    public abstract Double getNextDirectionDuration();

    public abstract String getExitNumber();

    public abstract Integer getRoundaboutExitNumber();

    @Override public boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof RouteDirection)) return false;
        // Generic arguments play no part in the check. For example, two FINISH directions with the
        // same exit number but different primary texts are equal.
        RouteDirection<?,?,?> otherDirection = (RouteDirection) other;

        // The primary text is ignored for FINISH directions.
        boolean equal =
                this.getNavigationDirectionType() == otherDirection.getNavigationDirectionType() &&
                        Intrinsics.areEqual(this.getRoundaboutExitNumber(), otherDirection.getRoundaboutExitNumber()) &&
                        (this.getNavigationDirectionType() == NavigationDirectionType.FINISH ||
                                Intrinsics.areEqual(this.getDirectionTextPrimary(), ((RouteDirection) other).getDirectionTextPrimary()));

        return equal;

    }

    /**
     * XORs the type ordinal, roundabout exit number and, unless the type is FINISH, the primary
     * text hash; a null type, exit number or text contributes 0.
     */
    @Override public int hashCode() {
        NavigationDirectionType navType = this.getNavigationDirectionType();
        int navHash = navType != null ? navType.ordinal() : 0;
        Integer exitNumber = this.getRoundaboutExitNumber();
        int exitHash = exitNumber != null ? exitNumber.intValue() : 0;
        String primaryText = this.getDirectionTextPrimary();
        // Skipping the text for FINISH keeps hashes consistent with equals. For example, a type
        // with ordinal 3, exit number 2 and a null text gives 3 ^ 2 ^ 0 = 1.
        int textHash = navType != NavigationDirectionType.FINISH && primaryText != null ? primaryText.hashCode() : 0;
        return navHash ^ exitHash ^ textHash;
    }
}
