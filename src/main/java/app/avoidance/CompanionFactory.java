/*
 * Kotlin function reference to the ReportAvoidanceTask(Context) constructor, so that constructor
 * can be passed anywhere a Function1 from Context to a new task is expected.
 */
package app.avoidance;

import android.content.Context;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CompanionFactory extends FunctionReference implements kotlin.jvm.functions.Function1 {


    /**
     * Single shared instance, since the reference holds no state.
     */
    public static final CompanionFactory instance = new CompanionFactory();

    @Override
    public Object invoke(Object p1) {
        Context context = (Context) p1;
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        }
        // The null second argument is the constructor's DefaultConstructorMarker.
        return new ReportAvoidanceTask(context, null);
    }

    @Override
    public final String getName() {
        // Name and signature describe the constructor to Kotlin reflection; they are metadata
        // only.
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ReportAvoidanceTask.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    public CompanionFactory() {
        super(1);
    }
}
