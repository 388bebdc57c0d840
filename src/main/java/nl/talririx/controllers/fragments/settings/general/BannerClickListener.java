/*
 * Click handler for the banner view that asks AppUtils.safeNavigate to open the buy screen for the
 * JE_BROER sound pack.
 */
package nl.talririx.controllers.fragments.settings.general;

import android.view.View;

import app.settings.elbenia.ElbeNiaDirections;
import app.utils.AppUtils;


import nl.talririx.models.enums.SoundPacks;
import nl.talririx.views.ElbeNiaBannerView;

public final class BannerClickListener implements View.OnClickListener {
    public final ElbeNiaBannerView view;

    public BannerClickListener(ElbeNiaBannerView elbeNiaBannerView) {
        this.view = elbeNiaBannerView;
    }

    @Override
    public final void onClick(View clickedView) {
        // The nav controller is looked up from the stored banner view, not from clickedView.
        AppUtils.INSTANCE.safeNavigate(androidx.navigation.Navigation.findNavController(this.view), ElbeNiaDirections.actionToBuy(SoundPacks.JE_BROER, true));
    }
}
