/*
 * A function reference that builds an AppAudioManager from a Context. Its name, owner and
 * signature methods report that class's one-argument constructor.
 */
package app.audio;

import android.content.Context;

import kotlin.jvm.internal.Reflection;

public final class TtsPlayerFactory extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1<Context, AppAudioManager> {

    public static final TtsPlayerFactory INSTANCE = new TtsPlayerFactory();

    public TtsPlayerFactory() {
        super(1);
    }

    @Override
    public final AppAudioManager invoke(Context context) {
        // A null context fails the Kotlin parameter check, which throws a NullPointerException
        // naming "p1".
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        } else {
            // Each call creates a new manager instance.
            return new AppAudioManager(context, null);
        }
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppAudioManager.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
