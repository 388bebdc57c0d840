/*
 * Called with the two stored coordinate strings, it writes parsed doubles into the shared Ref
 * holders of ElmeNexUpdateLambda. If either string is empty, both holders stay null; for example,
 * "52.1" with "" sets nothing.
 */
package app.elmenex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Parses the stored coordinates when both are non-empty.
 */
public final class ParseLatLngLambda extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final Ref.ObjectRef<Double> latitude;
    public final Ref.ObjectRef<Double> longitude;

    public ParseLatLngLambda(Ref.ObjectRef<Double> latitude, Ref.ObjectRef<Double> longitude) {
        super(2);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Unit invoke(String lat, String lng) {
        if (lat.length() > 0 && lng.length() > 0) {
            latitude.element = Double.parseDouble(lat);
            longitude.element = Double.parseDouble(lng);
        }
        return Unit.INSTANCE;
    }
}
