/*
 * Acts as a Kotlin-style reference to the TravelTimesDataService constructor that takes a Context:
 * invoke casts its argument and returns a new service, and the metadata methods name that
 * constructor. The static instance is the factory given to TravelTimesDataService's singleton
 * holder.
 */
package h.a.c.g.c.traveltimes;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class TravelTimesConstructor extends FunctionReference implements Function1 {

    public static final TravelTimesConstructor instance = new TravelTimesConstructor();

    public TravelTimesConstructor() {
        super(1);
    }

    @Override
    public final TravelTimesDataService invoke(Object context$) {
        Context context = (Context) context$;
        return new TravelTimesDataService(context);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TravelTimesDataService.class);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
