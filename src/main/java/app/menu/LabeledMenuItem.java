/*
 * Base menu entry holding a label. Subclasses add an action or a text supplier.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

public class LabeledMenuItem {
    public final String label;

    public LabeledMenuItem(String label) {
        // A null label throws NullPointerException through Kotlin's parameter check, so label is
        // never null after construction.
        if (label != null) {
            this.label = label;
        } else {
            Intrinsics.checkNotNullParameter(null, "label");
            throw null;
        }
    }
}
