package nl.talririx.controllers.fragments.profileimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.isseiaoki.simplecropview.CropImageView;
import com.vtrafic.app.R;

import java.io.InputStream;
import java.util.HashMap;

import app.dialogs.information.InformationDialog;
import app.profileimage.listeners.ProfileImageCropClickListener;
import app.user.profile.UserProfile;
import h.a.e.account.AccountProvider;
import unnamed.CropRotateClickListener;

/**
 * Crops the chosen photo to a square and saves it as the account's profile photo. The photo comes
 * in as the "CROP_BITMAP" Uri; it can be rotated, or another one chosen.
 */
public final class ProfileImageCropFragment extends Fragment {
    public HashMap _$_findViewCache;

    /**
     * Saves the cropped photo, scaled to 300 px wide, on the account and closes the screen; a
     * failed save shows an error and stays.
     */
    public static final void cropAndSave(ProfileImageCropFragment fragment) {
        CropImageView cropImageView = (CropImageView) fragment._$_findCachedViewById(R.id.cropAccountImage);
        Bitmap cropped = cropImageView.getCroppedBitmap();
        UserProfile account = AccountProvider.getAccount(fragment.requireContext());
        if (cropped == null || account == null) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, 300, 300 * cropped.getHeight() / cropped.getWidth(), true);
        fragment._$_findCachedViewById(R.id.cropAccountImageProgress).setVisibility(View.VISIBLE);
        account.setProfilePicture(scaled, (success, statusCode, errorMessage) -> {
            Context context = fragment.getContext();
            if (context == null) {
                return;
            }
            fragment._$_findCachedViewById(R.id.cropAccountImageProgress).setVisibility(View.GONE);
            Activity activity = fragment.getActivity();
            if (success && activity != null) {
                activity.finish();
            } else if (!success) {
                new InformationDialog(context, R.string.oops, R.string.error_updating_profile_photo, R.string.action_close, null).show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_image_crop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri image = getArguments() != null ? (Uri) getArguments().getParcelable("CROP_BITMAP") : null;
        if (image != null) {
            try (InputStream in = view.getContext().getContentResolver().openInputStream(image)) {
                ((CropImageView) _$_findCachedViewById(R.id.cropAccountImage)).setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                app.log.LogUtil.logError("Could not read the profile photo: " + e);
            }
        }
        _$_findCachedViewById(R.id.cropAccountImageSave).setOnClickListener(new CropRotateClickListener(0, this));
        _$_findCachedViewById(R.id.cropAccountImageRotate).setOnClickListener(new CropRotateClickListener(1, this));
        _$_findCachedViewById(R.id.cropAccountImageChange).setOnClickListener(new ProfileImageCropClickListener(this));
    }

    public final View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
