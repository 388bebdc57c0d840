/*
 * Presents ElneTroDataService's one-argument constructor as a Kotlin Function1 that reports the
 * name, owner and signature of a constructor reference, so that SingletonHolder can create the
 * service from a Context.
 */
package elnetro.data;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function object for the ElneTroDataService(Context) constructor; the service's
 * Companion passes INSTANCE to SingletonHolder to build the service.
 */
public final class ElneTroDataServiceFactory extends FunctionReference implements Function1 {
    public static final ElneTroDataServiceFactory INSTANCE = new ElneTroDataServiceFactory();

    public ElneTroDataServiceFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ElneTroDataService.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    /**
     * The argument is cast to Context without a check, so any other type throws
     * ClassCastException, and each call builds a new service.
     */
    @Override
    public ElneTroDataService invoke(Object context$) {
        Context context = (Context) context$;
        return new ElneTroDataService(context);
    }
}
