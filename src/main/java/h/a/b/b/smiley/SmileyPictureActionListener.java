/*
 * Handles a choice from the smiley picture menu. It branches on the action's ordinal to show the
 * smiley picker, open a chooser for any image, or start the camera. Separately, when the action is
 * DELETE_CURRENT, it resets the stored smiley modifier to CLASSIC and clears the picture. After
 * every action the fragment refreshes its smiley home with the captured context.
 */
package h.a.b.b.smiley;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.vtrafic.app.R;

import app.base.common.SmileyDialogs;
import app.base.common.SmileyPictureActionCallback;
import app.alerts.PreferenceKeys;
import app.phoneid.prefs.PrefValue;

import nl.talririx.controllers.fragments.smiley.SelectSmileyHomeFragment;
import nl.talririx.models.enums.SmileyPictureAction;
import nl.talririx.models.enums.SmileyWidgetEnum;

public final class SmileyPictureActionListener implements SmileyPictureActionCallback {
    public final Context $context;
    public final SelectSmileyHomeFragment fragment;

    public SmileyPictureActionListener(SelectSmileyHomeFragment selectSmileyHomeFragment, Context context) {
        this.fragment = selectSmileyHomeFragment;
        this.$context = context;
    }

    @Override
    public final void onSmileyPictureAction(SmileyPictureAction smileyPictureAction) {
        // Only ordinals 0, 1 and 2 launch something. Any other ordinal skips this chain but still
        // reaches the DELETE_CURRENT check and the refresh below.
        int ordinal = smileyPictureAction.ordinal();
        if (ordinal == 0) {
            SmileyDialogs.showSmileyPicker(this.fragment.getContext(), null);
        } else if (ordinal == 1) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            // Request codes 456 (chooser) and 654 (camera, below) keep the two results apart when
            // they come back to the fragment.
            this.fragment.startActivityForResult(Intent.createChooser(intent, this.fragment.getString(R.string.choose_a_profile_picture)), 456);
        } else if (ordinal == 2) {
            Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera starts only if some activity can handle IMAGE_CAPTURE; otherwise the
            // choice ends with just the refresh.
            if (intent2.resolveActivity(this.fragment.getContext().getPackageManager()) != null) {
                this.fragment.startActivityForResult(intent2, 654);
            }
        }
        if (smileyPictureAction == SmileyPictureAction.DELETE_CURRENT) {
            PrefValue<String> smileyModifier = PreferenceKeys.smileyModifier;
            smileyModifier.putString(this.$context, SmileyWidgetEnum.CLASSIC.name());
            SelectSmileyHomeFragment.setSmileyPicture(this.fragment, (Bitmap) null);
        }
        SelectSmileyHomeFragment.refreshSmileyHome(this.fragment, this.$context);
    }
}
