/*
 * Opens the purchase screen for a sound pack when a settings row is clicked, navigating from the
 * layout's NavController with ElbeNiaDirections.actionToBuy. Kinds 0 and 1 do exactly the same
 * thing, both passing true as the second argument. Any other kind throws.
 */
package unnamed;

import android.view.View;

import nl.talririx.models.enums.SoundPacks;
import nl.talririx.views.settings.SettingsNormalLayout;

import app.settings.elbenia.ElbeNiaDirections;

public final class ElbeNiaClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    /**
     * Must be a SettingsNormalLayout inside a navigation host, since findNavController searches
     * the view hierarchy and throws if none is found.
     */
    public final Object layout;
    /**
     * Holds a SoundPacks value, which is the pack passed to the buy action.
     */
    public final Object elbeNia;

    public ElbeNiaClickListener(int kind, Object layout, Object elbeNia) {
        this.kind = kind;
        this.layout = layout;
        this.elbeNia = elbeNia;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                androidx.navigation.Navigation.findNavController((SettingsNormalLayout) this.layout).navigate(ElbeNiaDirections.actionToBuy((SoundPacks) this.elbeNia, true));
                return;
            }
            // Reached only for kinds other than 0 and 1, and throws a NullPointerException.
            throw null;
        } else {
            androidx.navigation.Navigation.findNavController((SettingsNormalLayout) this.layout).navigate(ElbeNiaDirections.actionToBuy((SoundPacks) this.elbeNia, true));
        }
    }
}
