/*
 * Builds AppConfig objects from a Context as a one-argument Kotlin function reference to
 * AppConfig's constructor. AppConfig.Factory passes the shared instance to SingletonHolder.
 */
package app.config2;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ConfigFactory extends FunctionReference implements Function1 {

    public static final ConfigFactory instance = new ConfigFactory();

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppConfig.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    public ConfigFactory() {
        // Arity 1 matches the single Context argument that invoke accepts.
        super(1);
    }

    @Override
    public AppConfig invoke(Object context$) {
        Context context = (Context) context$;
        if (context != null) {
            return new AppConfig(context, null);
        }
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
