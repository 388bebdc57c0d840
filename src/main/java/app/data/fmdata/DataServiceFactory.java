/*
 * A one-argument function object that builds a TrafficDataService from a Context.
 * TrafficDataService.Companion passes its shared instance to SingletonHolder, and getName,
 * getOwner and getSignature describe it as a reference to that class's Context constructor.
 */
package app.data.fmdata;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class DataServiceFactory extends FunctionReference implements Function1 {
    public static final DataServiceFactory instance = new DataServiceFactory();

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TrafficDataService.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    public DataServiceFactory() {
        super(1);
    }

    @Override
    public TrafficDataService invoke(Object arg) {
        // An argument that is not a Context fails here with ClassCastException.
        Context context = (Context) arg;
        return new TrafficDataService(context, null);
    }
}
