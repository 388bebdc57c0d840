package nl.talririx.controllers.fragments.settings.advanced.signaling;

import android.content.Context;
import android.view.View;

import nl.talririx.fmcore.data.model.reports.WelreNixType;
import nl.talririx.views.settings.SettingsNormalLayout;

/** This click listener is triggered when we push a button in one of the categories to toggle muting them.
 *
 * Instead of creating multiple classes for each category, we can use just one class.
 */
public final class CategoryToggleListener implements android.view.View.OnClickListener {
    public final int category;
    /**
     * Must be a SettingsNormalLayout, and view must be a View, or the casts in onClick fail.
     */
    public final Object categoryLayout;
    public final Object view;
    
    /**
     * Flips the switch first and then stores its new checked value for this category, so the
     * stored setting always matches the switch. Only categories 0 and 1 are handled; any other
     * value throws.
     */
    @java.lang.Override()
    public final void onClick(@org.jetbrains.annotations.NotNull()
    android.view.View clickedView) {
        int selectedCategory = category;
        if (selectedCategory != 0) {
            if (selectedCategory != 1) {
                throw null;
            }
            SettingsNormalLayout layout = (SettingsNormalLayout) categoryLayout;
            layout.setChecked(!layout.checked);
            Context context = ((View) view).getContext();
            WelreNixType.Companion.muteCategory(context, 1, ((SettingsNormalLayout) categoryLayout).checked);
            return;
        }
        SettingsNormalLayout layout = (SettingsNormalLayout) categoryLayout;
        layout.setChecked(!layout.checked);
        Context context = ((View) view).getContext();
        WelreNixType.Companion.muteCategory(context, 0, ((SettingsNormalLayout) categoryLayout).checked);
    }
    
    public CategoryToggleListener(int category, Object categoryLayout, Object view) {
        super();
        this.category = category;
        this.categoryLayout = categoryLayout;
        this.view = view;
    }
}
