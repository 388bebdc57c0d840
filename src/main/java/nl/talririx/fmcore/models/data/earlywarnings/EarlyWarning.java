package nl.talririx.fmcore.models.data.earlywarnings;

import android.location.Location;

/**
 * An early warning to show: where it is, its title and icon, and the two colours of its alert
 * screen's gradient.
 */
public final class EarlyWarning {
    public final Location location;
    public final String title;
    public final int iconResource;
    public final int endColor;
    public final int startColor;

    public EarlyWarning(Location location, String title, int iconResource, int endColor, int startColor) {
        this.location = location;
        this.title = title;
        this.iconResource = iconResource;
        this.endColor = endColor;
        this.startColor = startColor;
    }

    public Location getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResource() {
        return iconResource;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getStartColor() {
        return startColor;
    }
}
