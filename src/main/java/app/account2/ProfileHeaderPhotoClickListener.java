package app.account2;

import android.view.View;

import app.alerts.ColorUtils;
import app.alerts.PhotoSource;
import app.alerts.PhotoSourceListener;

import nl.talririx.R;
import nl.talririx.controllers.fragments.account.AccountEditProfileFragment;
import nl.talririx.views.nightmode.NightmodeCircleImageView;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class ProfileHeaderPhotoClickListener implements View.OnClickListener {
    public final AccountEditProfileFragment fragment;

    public ProfileHeaderPhotoClickListener(AccountEditProfileFragment accountEditProfileFragment) {
        this.fragment = accountEditProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        ColorUtils.showPhotoSourceDialog(this.fragment.getContext(), new PhotoSourceListener() {
            @Override
            public final void onPhotoSourceSelected(PhotoSource photoSource) {
                AccountEditProfileFragment profileFragment = ProfileHeaderPhotoClickListener.this.fragment;
                ColorUtils.pickPhoto(profileFragment, (NightmodeCircleImageView) profileFragment.findCachedViewById(R.id.accountEditProfileHeaderPhoto), photoSource);
            }
        });
    }
}
