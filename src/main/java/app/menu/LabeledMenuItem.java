package app.menu;

import s0.v.c.k;

public class LabeledMenuItem {
    public final String label;

    /**
     * A null label stops construction, so label is never null afterwards.
     */
    public LabeledMenuItem(String label) {
        if (label != null) {
            this.label = label;
        } else {
            k.a("label");
            throw null;
        }
    }
}
