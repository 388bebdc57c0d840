/*
 * A function reference that builds an AppTtsManager from a Context and serves as the factory for
 * that manager's singleton holder. The name, owner and signature methods describe the referenced
 * one-argument constructor.
 */
package app.audio;

import android.content.Context;

import kotlin.jvm.internal.Reflection;

public final class TtsManagerFactory extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {

    public static final TtsManagerFactory INSTANCE = new TtsManagerFactory();

    public TtsManagerFactory() {
        super(1);
    }

    @Override
    public final AppTtsManager invoke(Object context$) {
        Context context = (Context) context$;
        // A null context fails the Kotlin parameter check, which throws a NullPointerException
        // naming "p1". Only a non-null context reaches the constructor.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        } else {
            return new AppTtsManager(context, null);
        }
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppTtsManager.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
