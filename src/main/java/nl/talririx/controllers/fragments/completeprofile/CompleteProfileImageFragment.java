package nl.talririx.controllers.fragments.completeprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import app.alerts.ColorUtils;
import app.dialogs.information.InformationDialog;
import app.profile.complete.ProfileAvatarClickListener;
import app.profile.complete.ProfileImageClickListener;
import app.user.profile.UserProfile;
import app.utils.AppUtils;
import h.a.e.account.AccountProvider;
import nl.talririx.controllers.fragments.base.BaseFragment;

/**
 * Second step of completing the profile: a photo from the camera or the gallery, saved on the
 * account as soon as it is picked; continue goes on to the name.
 */
public final class CompleteProfileImageFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complete_profile_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserProfile account = AccountProvider.getAccount(requireContext());
        Bitmap picture = account != null ? account.getProfilePicture() : null;
        if (picture != null) {
            ((ImageView) findCachedViewById(R.id.fragmentCompleteProfileImage)).setImageBitmap(picture);
        }
        findCachedViewById(R.id.fragmentCompleteProfileImage).setOnClickListener(new ProfileImageClickListener(this));
        findCachedViewById(R.id.fragmentCompleteProfileImageAvatarButton).setOnClickListener(new ProfileAvatarClickListener(this));
        findCachedViewById(R.id.fragmentCompleteProfileImageContinueButton).setOnClickListener(v -> AppUtils.safeNavigate(NavHostFragment.findNavController(this),
                new ActionOnlyNavDirections(R.id.action_completeProfileImageFragment_to_completeProfileNameFragment)));
    }

    /**
     * The photo the camera took (at ColorUtils.cameraImageUri) or the gallery handed back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context = getContext();
        UserProfile account = context != null ? AccountProvider.getAccount(context) : null;
        if (resultCode != Activity.RESULT_OK || account == null) {
            return;
        }
        Bitmap bitmap = requestCode == ColorUtils.REQUEST_CAMERA ? BitmapFactory.decodeFile(ColorUtils.cameraImageUri.getPath())
                : ColorUtils.getBitmapFromIntent(context, data);
        if (bitmap == null) {
            return;
        }
        ((ImageView) findCachedViewById(R.id.fragmentCompleteProfileImage)).setImageBitmap(bitmap);
        account.setProfilePicture(bitmap, (success, code, message) -> {
            if (!success && isAdded()) {
                new InformationDialog(context, getString(R.string.oops), getString(R.string.error_updating_user_field, getString(R.string.profile_photo)), null, null).show();
            }
        });
    }
}
