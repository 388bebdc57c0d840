package app.menu;

import s0.v.c.k;

public final class ActionMenuItem extends LabeledMenuItem {
    public final Runnable       action;
    public final s0.v.b.a<Boolean> enabledCondition;

    /**
     * Label, action and enabled condition are all required; a null for any of them ends
     * construction before a field is set.
     */
    public ActionMenuItem(String label, Runnable runnable, s0.v.b.a<Boolean> enabledCondition) {
        if (label == null) {
            k.a("label");
            throw null;
        } else if (runnable == null) {
            k.a("runnable");
            throw null;
        } else if (enabledCondition == null) {
            k.a("enabledCondition");
            throw null;
        }
        super(label);
        this.action = runnable;
        this.enabledCondition = enabledCondition;
    }
}
