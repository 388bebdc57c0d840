/*
 * Kotlin function reference to CountryDetector's Context constructor, used as a
 * Context-to-CountryDetector factory through the shared INSTANCE. invoke always passes null as the
 * constructor's second argument. getName, getOwner and getSignature describe that constructor to
 * Kotlin reflection.
 */
package app.country;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ServiceFactory extends FunctionReference implements Function1<Context, CountryDetector> {
    @Override
    public CountryDetector invoke(Context context) {
        return new CountryDetector(context, null);
    }

    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CountryDetector.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
