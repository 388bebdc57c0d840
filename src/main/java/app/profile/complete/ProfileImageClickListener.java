package app.profile.complete;

import android.view.View;

import app.alerts.ColorUtils;
import app.alerts.PhotoSource;
import app.alerts.PhotoSourceListener;

import nl.talririx.R;
import nl.talririx.controllers.fragments.completeprofile.CompleteProfileImageFragment;
import nl.talririx.views.nightmode.NightmodeCircleImageView;

@kotlin.Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class ProfileImageClickListener implements View.OnClickListener {
    public final CompleteProfileImageFragment fragment;

    public ProfileImageClickListener(CompleteProfileImageFragment completeProfileImageFragment) {
        this.fragment = completeProfileImageFragment;
    }

    @Override
    public final void onClick(View view) {
        ColorUtils.showPhotoSourcePicker(this.fragment.getContext(), new PhotoSourceListener() {
            @Override
            public final void onPhotoSourceSelected(PhotoSource photoSource) {
                CompleteProfileImageFragment imageFragment = ProfileImageClickListener.this.fragment;
                ColorUtils.openPhotoSource(imageFragment, (NightmodeCircleImageView) imageFragment.findCachedViewById(R.id.fragmentCompleteProfileImage), photoSource);
            }
        });
    }
}
