/*
 * A Kotlin function reference to the RoadInfoService constructor that takes a Context, usable as a
 * shared factory through INSTANCE. invoke passes null for the constructor's second argument.
 */
package app.roadinfo;

import android.content.Context;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class RoadInfoConstructor extends FunctionReference implements Function1<Context, RoadInfoService> {
    public static final RoadInfoConstructor INSTANCE = new RoadInfoConstructor();

    public RoadInfoConstructor() {
        super(1);
    }

    @Override
    public RoadInfoService invoke(Context context) {
        return new RoadInfoService(context, null);
    }

    /**
     * The name, owner and JVM signature describe the referenced constructor to Kotlin reflection.
     * They must stay consistent with invoke's single Context parameter.
     */
    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RoadInfoService.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
