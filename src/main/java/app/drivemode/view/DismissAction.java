/*
 * Provides one shared instance, INSTANCE, that fills CountryBorderView.closeAction until an owner
 * assigns another; invoking it only returns Unit.INSTANCE.
 */
package app.drivemode.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default close action, does nothing.
 */
public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DismissAction INSTANCE = new DismissAction();

    public DismissAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
