package app.menu;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMenuItem extends LabeledMenuItem {
    public final Runnable       action;
    public final kotlin.jvm.functions.Function0<Boolean> enabledCondition;

    /**
     * Label, action and enabled condition are all required; a null for any of them ends
     * construction before the action and the condition are set.
     */
    public ActionMenuItem(String label, Runnable runnable, kotlin.jvm.functions.Function0<Boolean> enabledCondition) {
        // Java needs the superclass call first; it refuses a null label itself.
        super(label);
        if (label == null) {
            Intrinsics.checkNotNullParameter(null, "label");
            throw null;
        } else if (runnable == null) {
            Intrinsics.checkNotNullParameter(null, "runnable");
            throw null;
        } else if (enabledCondition == null) {
            Intrinsics.checkNotNullParameter(null, "enabledCondition");
            throw null;
        }
        this.action = runnable;
        this.enabledCondition = enabledCondition;
    }
}
