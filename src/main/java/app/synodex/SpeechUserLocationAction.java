/*
 * Two-argument callback that takes a context and a user location and resolves the location to a
 * country through the CountryDetector singleton. It stores the result in the fragment's
 * reportCountry field, which SynoDexSendAction reads when it builds a report.
 */
package app.synodex;

import android.content.Context;
import android.location.Location;

import app.country.CountryDetector;

import nl.talririx.controllers.fragments.synodex.SynoDexConfirmDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeechUserLocationAction extends Lambda<Unit> implements Function2<Context, Location, Unit> {
    public final SynoDexConfirmDialogFragment fragment;

    public SpeechUserLocationAction(SynoDexConfirmDialogFragment synoDexConfirmDialogFragment) {
        super(2);
        this.fragment = synoDexConfirmDialogFragment;
    }

    @Override
    public Unit invoke(Context context, Location location) {
        // A null argument fails Kotlin's parameter null check, so reportCountry is written only
        // when both the context and the location are present.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        } else if (location != null) {
            this.fragment.reportCountry = ((CountryDetector) CountryDetector.Companion.getInstance(context)).getCountryForLocation(location);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "userLocation");
            throw null;
        }
    }
}
