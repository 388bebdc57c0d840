/*
 * Function reference to the TripsDao constructor. TripsDao.Companion hands INSTANCE to its
 * SingletonHolder, so the holder can build the single TripsDao from a Context. getName, getOwner
 * and getSignature describe the referenced constructor, and invoke does the construction.
 */
package app.trips.db2;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TripsDaoConstructor extends FunctionReference implements Function1 {

    public static final TripsDaoConstructor INSTANCE = new TripsDaoConstructor();

    public TripsDaoConstructor() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TripsDao.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final TripsDao invoke(Object context$) {
        // The cast is unchecked: a non-Context argument throws ClassCastException and null fails
        // the parameter check.
        Context context = (Context) context$;
        if (context != null) {
            return new TripsDao(context);
        }
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
