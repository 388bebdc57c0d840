/*
 * Click handler that opens the download destination for one sound pack. The pack given at
 * construction goes in as the argument of a new ActionToDownload direction on every click. The
 * navigation itself is passed to LoggerProvider.safeNavigate.
 */
package app.settings.elbenia;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;

import app.utils.LoggerProvider;


import nl.talririx.controllers.fragments.settings.general.SettingsElbeNiaFragment;
import nl.talririx.models.enums.SoundPacks;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class ElbeNiaNavigationClickListener implements View.OnClickListener {

    public final SettingsNormalLayout layout;
    public final SoundPacks packs;

    public ElbeNiaNavigationClickListener(SettingsNormalLayout settingsNormalLayout
            , SoundPacks elbenia
            , SettingsElbeNiaFragment settingsElbeNiaFragment
            , Context context) {
        layout = settingsNormalLayout;
        packs = elbenia;
    }

    @Override
    public void onClick(View view) {
        // findNavController walks up from the stored layout at click time. It throws
        // IllegalStateException if that view is not inside a navigation host.
        NavController navController = androidx.navigation.Navigation.findNavController(layout);
        ElbeNiaDirections.ActionToDownload actionToDownload = new ElbeNiaDirections.ActionToDownload(packs);
        LoggerProvider.INSTANCE.safeNavigate(
            navController,
            actionToDownload
        );
    }
}
