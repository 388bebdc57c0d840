/*
 * Hands PoliceHotspotDataService.Companion's SingletonHolder a one-argument Kotlin function that
 * builds the service from a Context, plus reflection metadata naming that constructor.
 */
package app.police.hotspots;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

// Function reference to the PoliceHotspotDataService constructor
public final class DataServiceFactory extends FunctionReference implements Function1 {
    public static final DataServiceFactory INSTANCE = new DataServiceFactory();

    public DataServiceFactory() {
        // Arity 1 matches the single Context argument that invoke takes.
        super(1);
    }

    @Override
    public PoliceHotspotDataService invoke(Object context$) {
        // An argument that is not a Context fails here with ClassCastException.
        Context context = (Context) context$;
        return new PoliceHotspotDataService(context);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PoliceHotspotDataService.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor for a constructor that takes a Context and returns void.
        return "<init>(Landroid/content/Context;)V";
    }
}
