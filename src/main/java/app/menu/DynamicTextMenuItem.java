package app.menu;

import s0.v.c.k;

public final class DynamicTextMenuItem extends LabeledMenuItem {
    public final s0.v.b.a<String> textProvider;

    /**
     * Both arguments are required; the text provider itself is kept, not a value read from it.
     */
    public DynamicTextMenuItem(String label, s0.v.b.a<String> dynamicText) {
        if (label == null) {
            k.a("label");
            throw null;
        } else if (dynamicText == null) {
            k.a("dynamicText");
            throw null;
        }
        super(label);
        this.textProvider = dynamicText;
    }
}
