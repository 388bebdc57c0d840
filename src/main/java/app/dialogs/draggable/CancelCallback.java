/*
 * Kotlin no-argument callback that cancels a DraggableDialog. DraggableDialog hands one to its
 * container and one to its content view, and the two are told apart only by the type code.
 */
package app.dialogs.draggable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelCallback extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Selects the case in invoke; only 0 and 1 are handled.
     */
    public final int type;
    public final Object dialog;

    public CancelCallback(int type, Object dialog) {
        // Arity 0 matches Function0.
        super(0);
        this.type = type;
        this.dialog = dialog;
    }

    // 0: close from the container, 1: cancel from the content view; both cancel the dialog
    @Override
    public final Unit invoke() {
        switch (this.type) {
            case 0:
                ((DraggableDialog) this.dialog).cancel();
                return Unit.INSTANCE;
            case 1:
                ((DraggableDialog) this.dialog).cancel();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
