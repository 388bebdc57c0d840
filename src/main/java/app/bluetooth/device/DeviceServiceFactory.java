/*
 * Kotlin constructor reference that builds a new DeviceService from a Context;
 * DeviceService.Companion passes INSTANCE to SingletonHolder as its factory. getName, getOwner and
 * getSignature describe the constructor <init>(Context) to Kotlin reflection.
 */
package app.bluetooth.device;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DeviceServiceFactory extends FunctionReference implements Function1 {
    public static final DeviceServiceFactory INSTANCE = new DeviceServiceFactory();

    @Override
    public Object invoke(Object o) {
        Context context = (Context) o;
        // A null Context fails Kotlin's null-parameter check and throws before any service is
        // built.
        if (context != null) {
            return new DeviceService(context, null);
        }
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }

    public DeviceServiceFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DeviceService.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
