package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.mapboxsdk.maps.Style;

/**
 * Stand-in for the Mapbox Maps SDK for Android (renderer, not runnable on a desktop JVM):
 * how the location component is switched on: the style and the location engine it reads.
 */
public final class LocationComponentActivationOptions {

    public final Context context;

    public final Style style;

    public final boolean useDefaultLocationEngine;

    public final LocationEngine locationEngine;

    LocationComponentActivationOptions(Builder builder) {
        this.context = builder.context;
        this.style = builder.style;
        this.useDefaultLocationEngine = builder.useDefaultLocationEngine;
        this.locationEngine = builder.locationEngine;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(context, style);
    }

    public static final class Builder {

        private final Context context;

        private final Style style;

        private boolean useDefaultLocationEngine = true;

        private LocationEngine locationEngine;

        Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder useDefaultLocationEngine(boolean use) {
            this.useDefaultLocationEngine = use;
            return this;
        }

        public Builder locationEngine(LocationEngine engine) {
            this.locationEngine = engine;
            return this;
        }

        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions(this);
        }
    }
}
