/*
 * Menu entry that pairs a fixed label with a function that yields its text. The text is computed
 * by invoking that function whenever it is needed, rather than being stored as a string.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicTextMenuItem extends LabeledMenuItem {
    /**
     * Never null once the object is built. A null dynamicText ends construction through Kotlin's
     * null check before this field is set.
     */
    public final kotlin.jvm.functions.Function0<String> textProvider;

    public DynamicTextMenuItem(String label, kotlin.jvm.functions.Function0<String> dynamicText) {
        // Java needs the superclass call first; it refuses a null label itself.
        super(label);
        if (label == null) {
            Intrinsics.checkNotNullParameter(null, "label");
            throw null;
        } else if (dynamicText == null) {
            Intrinsics.checkNotNullParameter(null, "dynamicText");
            throw null;
        }
        this.textProvider = dynamicText;
    }
}
