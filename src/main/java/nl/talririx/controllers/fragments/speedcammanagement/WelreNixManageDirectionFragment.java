/*
 * Shows the direction step for the speed cam held by the hosting activity, working on that
 * activity's views and cam object rather than on copies. onCreateView finds views in both its own
 * layout and the activity's, attaches the listeners, and then reads activity.welreNix to choose
 * between the add-direction prompt and the rotation wheel. The checkbox switches the shared
 * BothDirectionsLayout between one and two directions. The direction button swaps the prompt for
 * the wheel and starts bearing1 at 0.
 */
package nl.talririx.controllers.fragments.speedcammanagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import nl.talririx.controllers.activities.speedcammanagement.WelrenixManagementActivity;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.views.BothDirectionsLayout;
import nl.talririx.views.RotationWheelView;

/**
 * Edits the bearing of the speed cam held by the hosting activity. It must be attached to a
 * WelrenixManagementActivity, because getActivity() is cast to it without a check.
 */
public class WelreNixManageDirectionFragment extends Fragment {

    /**
     * Reassigned on every onCreateView; the listeners read its welreNix, its isNewWelreNix flag
     * and its title views through this field.
     */
    public WelrenixManagementActivity activity;

    public CheckBox bothDirectionsCheckBox;
    public RelativeLayout addDirectionWrapper;
    public TextView directionButton;
    public FrameLayout rotationWheelWrapper;
    /**
     * Looked up in the activity's view hierarchy, not in this fragment's layout, so its rotation
     * and showBothDirections flag are shared with the activity.
     */
    public BothDirectionsLayout directionsLayout;
    /**
     * Holds the same object as activity.welreNix, so bearing changes made here change the
     * activity's cam directly.
     */
    public WelreNix welreNix;
    public RotationWheelView rotationWheel;


    public WelreNixManageDirectionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_flitspaalbeheer_wijzigen_richting, container, false);

        activity = (WelrenixManagementActivity) getActivity();
        directionsLayout = getActivity().findViewById(R.id.bothDirectionsLayout);

        ImageView carAnimViewTop = getActivity().findViewById(R.id.carAnimViewTop);
        ImageView carAnimViewBottom = getActivity().findViewById(R.id.carAnimViewBottom);
        rotationWheel = layout.findViewById(R.id.roller);
        bothDirectionsCheckBox = layout.findViewById(R.id.showBothDirectionsCheckBox);
        addDirectionWrapper = layout.findViewById(R.id.addDirectionWrapper);
        directionButton = layout.findViewById(R.id.directionButton);
        rotationWheelWrapper = layout.findViewById(R.id.rotationWheelWrapper);

        // The flag is set before updateDirectionViews so that the activity redraws with the new
        // mode, and then the wheel's bearings are updated.
        bothDirectionsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            directionsLayout.showBothDirections = isChecked;
            activity.updateDirectionViews();

            rotationWheel.updateBearings(null);
        });

        // For an existing cam, the activity's title, subtitle and both-directions view also switch
        // to the direction step; a new cam skips that. In both cases bearing1 becomes 0, so a cam
        // without a direction starts from 0.
        directionButton.setOnClickListener(v -> {
            addDirectionWrapper.setVisibility(View.GONE);
            rotationWheelWrapper.setVisibility(View.VISIBLE);
            if (!activity.isNewWelreNix) {
                activity.titleText.setText(R.string.flitspaalbeheer_add_title_direction);
                activity.subtitleText.setText(R.string.flitspaalbeheer_add_subtitle_direction);
                activity.bothDirectionsLayout.setVisibility(View.VISIBLE);
                activity.updateDirectionViews();
            }

            welreNix.setBearing1(0.0f);
        });

        welreNix = activity.welreNix;
        // The prompt appears only for an existing cam with no first bearing; a new cam goes
        // straight to the wheel even when its bearing is null.
        if (welreNix.getBearing1() == null && !activity.isNewWelreNix) {
            addDirectionWrapper.setVisibility(View.VISIBLE);
            rotationWheelWrapper.setVisibility(View.GONE);
        } else {
            // set wheel rotation
            if (welreNix.getBearing1() == null) {
                // This branch sees a null bearing only for a new cam, which is drawn unrotated.
                directionsLayout.setRotation(0);
            } else {
                directionsLayout.setRotation(welreNix.getBearing1());
            }


            // A second bearing marks a two-way cam. setChecked fires the listener above only when
            // it changes the box's state.
            if (welreNix.getBearing2() != null) {
                bothDirectionsCheckBox.setChecked(true);
            } else {
                bothDirectionsCheckBox.setChecked(false);
            }
        }

        return layout;
    }

}
