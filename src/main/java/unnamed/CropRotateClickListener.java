/*
 * Runs one of two actions on the profile image crop fragment: kind 0 crops and saves the image,
 * and kind 1 rotates the crop view by 90 degrees.
 */
package unnamed;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

import nl.talririx.R;
import nl.talririx.controllers.fragments.profileimage.ProfileImageCropFragment;

public final class CropRotateClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    public final Object fragment;

    public CropRotateClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ProfileImageCropFragment.cropAndSave((ProfileImageCropFragment) this.fragment);
        } else if (i == 1) {
            // The crop view is found by id at click time, not held by this listener.
            CropImageView cropImageView = (CropImageView) ((ProfileImageCropFragment) this.fragment)._$_findCachedViewById(R.id.cropAccountImage);
            // When the lookup returns null, the rotate click is silently ignored.
            if (cropImageView != null) {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        } else {
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }
}
