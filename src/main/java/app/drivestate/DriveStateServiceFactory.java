/*
 * Kotlin function reference to DriveStateService's Context constructor, which
 * DriveStateService.Companion hands to SingletonHolder as its factory through INSTANCE. getName,
 * getOwner and getSignature describe that constructor to Kotlin reflection.
 */
package app.drivestate;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class DriveStateServiceFactory extends FunctionReference implements Function1 {
    public static final DriveStateServiceFactory INSTANCE = new DriveStateServiceFactory();

    @Override
    public DriveStateService invoke(Object p1$) {
        // The untyped argument is cast directly, so passing anything but a Context throws
        // ClassCastException.
        Context context = (Context) p1$;
        return new DriveStateService(context);
    }

    public DriveStateServiceFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DriveStateService.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
