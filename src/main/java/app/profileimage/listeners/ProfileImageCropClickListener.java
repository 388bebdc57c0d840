/*
 * Handles a click by showing a photo-source dialog and, once a source is picked, loading that
 * photo into the fragment's crop image view through ColorUtils.loadPhoto.
 */
package app.profileimage.listeners;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

import app.alerts.ColorUtils;
import app.alerts.PhotoSource;
import app.alerts.PhotoSourceListener;

import nl.talririx.R;
import nl.talririx.controllers.fragments.profileimage.ProfileImageCropFragment;

public final class ProfileImageCropClickListener implements View.OnClickListener {
    public final ProfileImageCropFragment fragment;

    public ProfileImageCropClickListener(ProfileImageCropFragment profileImageCropFragment) {
        this.fragment = profileImageCropFragment;
    }

    @Override
    public final void onClick(View view) {
        ColorUtils.showPhotoSourceDialog(this.fragment.getContext(), new PhotoSourceListener() {
            @Override
            public final void onPhotoSourceSelected(PhotoSource photoSource) {
                ProfileImageCropFragment profileImageCropFragment = ProfileImageCropClickListener.this.fragment;
                // The crop view is looked up when a source is chosen rather than at click time,
                // using the fragment's cached view lookup.
                CropImageView cropImageView = (CropImageView) profileImageCropFragment._$_findCachedViewById(R.id.cropAccountImage);
                ColorUtils.loadPhoto(profileImageCropFragment, cropImageView, photoSource);
            }
        });
    }
}
