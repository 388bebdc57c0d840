/*
 * Shows a weather notice as a static card: an icon, a title, and a subtitle, all taken once from
 * currentReport in onViewCreated. It uses the same layout as the closed-bridge signal but binds no
 * progress bar. No bus subscription or distance handling updates it afterwards, and the close icon
 * only notifies the listener.
 */
package nl.talririx.controllers.fragments.signal.cits;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vtrafic.app.R;

import app.cits.CitsUtilKt;

import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;
import nl.talririx.fmcore.models.data.cits.CitsWeather;
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;

public class SignalCitsWeatherFragment extends BaseSignalFragment<CitsWeather> {

    public ImageView closeIcon;
    public ImageView icon;
    public TextView titleView;
    public TextView subtitleView;

    @Nullable
    @Override
    public Location getLastLocation() {
        // Unlike the other signals in this package, this one returns the report's own location.
        // currentReport must already be set when this is called.
        return currentReport.getLocation();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signal_cits, container, false);
        closeIcon = view.findViewById(R.id.imgClose);
        icon = view.findViewById(R.id.imgIcon);
        titleView = view.findViewById(R.id.lblTitle);
        subtitleView = view.findViewById(R.id.lblSubtitle);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeIcon.setOnClickListener(v -> notifyListener());

        // The report is converted through CitsUtilKt before its icon and texts are read.
        CitsWeather weather = CitsUtilKt.toCitsWeather(currentReport);
        icon.setImageDrawable(weather.getIcon(getContext()));
        titleView.setText(weather.getTitle(getContext()));
        subtitleView.setText(weather.getSubtitle(getContext()));
    }

    /**
     * Speed, distance, road info and device buttons do not change this card.
     */
    @Override
    public void onSpeedKmhChanged(float speed) {

    }

    @Override
    public void onSpeedChanged(float distance) {

    }

    @Override
    public void onRoadInfoChanged(RoadInfoBundle info) {

    }

    @Override
    public void refreshSignal() {

    }

    @Override
    public void onDeviceButtonPressed(boolean isUp) {

    }

    @Override
    public String getExtraText() {
        return "";
    }
}
