package nl.talririx.controllers.fragments.report.speedtrap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.vtrafic.app.R;

import nl.talririx.controllers.activities.report.ReportSpeedTrapActivity;
import nl.talririx.controllers.fragments.base.BaseFragment;

/**
 * Second step of the manual NL speed-trap report: the hectometre post on the road picked in step 1;
 * then the direction step.
 */
public class ReportSpeedTrapNLStep2Fragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_speed_trap_nl_manual_step2, container, false);
        ReportSpeedTrapActivity activity = (ReportSpeedTrapActivity) getActivity();
        ((TextView) view.findViewById(R.id.selectedRoadText)).setText(activity.getRoadName());
        EditText hectometerInput = view.findViewById(R.id.hectometerInput);
        view.findViewById(R.id.hectometerNextButton).setOnClickListener(button -> {
            Float hectometer = parse(hectometerInput.getText().toString());
            if (hectometer == null) {
                hectometerInput.setError(getString(R.string.report_speed_trap_question_hectometer));
                return;
            }
            activity.setHectometerValue(hectometer);
            activity.addFragment(new ReportSpeedTrapDirectionFragment());
        });
        return view;
    }

    /** The post as typed (comma or point); null when it is not a number. */
    public static Float parse(String text) {
        try {
            return Float.valueOf(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
