/*
 * Serves as the lazy initializer for DynamicMaxSpeedWidgetView. Each invoke builds a new
 * SpeedManager, and the shared INSTANCE holds no state.
 */
package nl.talririx.views;

import h.a.c.k.speed.SpeedManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpeedManagerFactory extends Lambda<SpeedManager> implements Function0<SpeedManager> {
    public static final SpeedManagerFactory INSTANCE = new SpeedManagerFactory();

    @Override // kotlin.jvm.functions.Function0
    public SpeedManager invoke() {
        return new SpeedManager();
    }

    public SpeedManagerFactory() {
        // The super argument 0 is the arity of the Function0 lambda.
        super(0);
    }
}
