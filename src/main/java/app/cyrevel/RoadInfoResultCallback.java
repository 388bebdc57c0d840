/*
 * Callback for a road info lookup that fills the location line of the are-you-safe screen with the
 * road name, followed by the place name when one is known. It writes to the fragment's cached view
 * and returns nothing of use.
 */
package app.cyrevel;

import android.content.Context;
import android.widget.TextView;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.anwb.AnwbAreYouSafeFragment;
import nl.talririx.fmcore.models.data.location.RoadInfoResult;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoadInfoResultCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<RoadInfoResult, Unit> {
    public final Context context;
    public final AnwbAreYouSafeFragment fragment;

    public RoadInfoResultCallback(Context context, AnwbAreYouSafeFragment anwbAreYouSafeFragment) {
        super(1);
        this.context = context;
        this.fragment = anwbAreYouSafeFragment;
    }

    @Override
    public Unit invoke(RoadInfoResult roadInfoResult) {
        // A null result is rejected with an exception before any view is touched.
        if (roadInfoResult == null) {
            Intrinsics.checkNotNullParameter(null, "roadInfoResult");
            throw null;
        }
        String road = roadInfoResult.getRoad();
        // A missing road falls back to the localized unknown_road text, so the road part of the
        // line is never null.
        if (road == null) {
            road = this.context.getString(R.string.unknown_road);
            Intrinsics.checkExpressionValueIsNotNull(road, "getString(R.string.unknown_road)");
        }
        CharSequence locationName = roadInfoResult.getLocationName();
        // Null and empty place names are handled alike: the line then shows the road only.
        if (locationName == null || locationName.length() == 0) {
            // The cached lookup can yield null, in which case the result is dropped without an
            // error.
            TextView locationTextView = (TextView) this.fragment.findCachedViewById(nl.talririx.R.id.fragmentAnwbAreYouSafeLocationText);
            if (locationTextView != null) {
                locationTextView.setText(road);
            }
        } else {
            TextView locationTextView = (TextView) this.fragment.findCachedViewById(nl.talririx.R.id.fragmentAnwbAreYouSafeLocationText);
            if (locationTextView != null) {
                // Road and place are joined with a comma and space: road "Main Road" and place
                // "Springfield" give "Main Road, Springfield".
                StringBuilder builder = new StringBuilder().append(road).append(", ");
                builder.append(roadInfoResult.getLocationName());
                locationTextView.setText(builder.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
