/*
 * Function reference to the ServiceHttpClient(Context) constructor, which
 * ServiceHttpClient.Companion hands to SingletonHolder as the factory for its single instance.
 * getName, getOwner and getSignature describe that constructor to Kotlin reflection, and invoke
 * builds the client.
 */
package app.net;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ContextToClientRef extends FunctionReference implements Function1 {
    public static final ContextToClientRef INSTANCE = new ContextToClientRef();

    public ContextToClientRef() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ServiceHttpClient.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public ServiceHttpClient invoke(Object context$) {
        Context context = (Context) context$;
        if (context != null) {
            return new ServiceHttpClient(context, null);
        }
        // A null context makes this check throw, so the following throw null is never reached.
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
