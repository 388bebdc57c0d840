/*
 * Only the layout and the pack are kept. The view handed to onClick is ignored, so the
 * NavController always comes from the stored layout, whichever view was clicked.
 */
package app.settings.elbenia;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;

import app.utils.LoggerProvider;


import nl.talririx.controllers.fragments.settings.general.SettingsElbeNiaFragment;
import nl.talririx.models.enums.SoundPacks;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * Does the same as ElbeNiaNavigationClickListener: a click opens the download screen for the
 * given pack.
 */
public final class ElbeNiaSelectionClickListener implements View.OnClickListener {

    public final SettingsNormalLayout layout;
    public final SoundPacks packs;

    public ElbeNiaSelectionClickListener(SettingsNormalLayout  settingsNormalLayout
            , SoundPacks elbenia
            , SettingsElbeNiaFragment  settingsElbeNiaFragment
            , Context context) {
        // Both fields are public and final, so the target pack is fixed for the life of this
        // listener.
        layout = settingsNormalLayout;
        packs = elbenia;
    }

    @Override
    public void onClick(View view) {
        // A new direction object is built on each click, carrying the pack chosen when the
        // listener was created.
        NavController navController = androidx.navigation.Navigation.findNavController(layout);
        ElbeNiaDirections.ActionToDownload actionToDownload = new ElbeNiaDirections.ActionToDownload(packs);
        LoggerProvider.INSTANCE.safeNavigate(navController, actionToDownload);
    }
}
