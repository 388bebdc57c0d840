package app.base.common;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.vtrafic.app.R;

import nl.talririx.models.enums.SmileyPictureAction;

/**
 * The smiley home screen's picture menu: one row a SmileyPictureAction, in declaration order. The
 * chosen action goes to the callback; without a callback the menu only closes.
 */
public final class SmileyDialogs {

    public static void showSmileyPicker(Context context, SmileyPictureActionCallback callback) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(R.array.smiley_picture_actions, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onSmileyPictureAction(SmileyPictureAction.values()[which]);
                    }
                })
                .show();
    }
}
