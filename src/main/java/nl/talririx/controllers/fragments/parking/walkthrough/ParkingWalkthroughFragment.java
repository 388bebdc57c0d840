package nl.talririx.controllers.fragments.parking.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;
import nl.talririx.controllers.fragments.base.BaseFragment;

/** How parking in the app works: find the zone, pick the plate, start, and stop when leaving. */
public final class ParkingWalkthroughFragment extends BaseFragment {

    @Override
    public String getPageTitle() {
        return getString(R.string.common_parking);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_walkthrough, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.descriptionTv))
                .setText(getString(R.string.parking_whatsnew_general_description, getString(R.string.app_name)));
    }
}
