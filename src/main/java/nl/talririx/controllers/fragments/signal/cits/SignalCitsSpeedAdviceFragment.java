/*
 * Shows an advised speed on a SpeedAdviceSign, with a title and subtitle. onViewCreated fills all
 * three from currentReport. While started, a notification bus subscription watches for UPDATED
 * events about the same report, replaces currentReport, and redraws only the sign. Because of
 * that, title and subtitle keep the values they had when the view was created.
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
import nl.talririx.fmcore.models.data.cits.CitsSpeedAdvice;
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus;
import nl.talririx.fmcore.models.eventbuses.NotificationType;
import nl.talririx.fmcore.views.SpeedAdviceSign;

public class SignalCitsSpeedAdviceFragment extends BaseSignalFragment<CitsSpeedAdvice> {
    public ImageView closeIcon;
    public SpeedAdviceSign speedAdviceSign;
    public TextView titleView;
    public TextView subtitleView;

    @Nullable
    @Override
    public Location getLastLocation() {
        // Returns a fresh Location with an empty provider rather than null, so this signal always
        // reports a location.
        return new Location("");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signal_cits_speed_advice, container, false);

        closeIcon = view.findViewById(R.id.imgClose);
        speedAdviceSign = view.findViewById(R.id.speedAdviceSign);
        titleView = view.findViewById(R.id.lblTitle);
        subtitleView = view.findViewById(R.id.lblSubtitle);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        addSubscription(AppNotificationBus.getBusNotificationEvent().subscribe(notificationEvent -> {
            // Unlike the bridge-closed signal, the report type is not checked before conversion;
            // equality with currentReport and an UPDATED type are the only filters.
            if (notificationEvent.getReport().equals(currentReport) && notificationEvent.getNotificationType().equals(NotificationType.UPDATED)) {
                CitsSpeedAdvice speedAdvice = CitsUtilKt.toCitsSpeedAdvice(notificationEvent.getReport());
                // Storing the converted report means later comparisons use the latest instance.
                currentReport = speedAdvice;
                speedAdviceSign.displaySpeed(speedAdvice.getAdviceKph());
            }
        }));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeIcon.setOnClickListener(v -> notifyListener());

        // currentReport is converted through CitsUtilKt before its speed, title and subtitle are
        // read.
        CitsSpeedAdvice report = CitsUtilKt.toCitsSpeedAdvice(currentReport);
        speedAdviceSign.displaySpeed(report.getAdviceKph());
        titleView.setText(report.getTitle(getContext()));
        subtitleView.setText(report.getSubtitle(getContext()));
    }

    /**
     * Distance, road info, device buttons and speed do not affect this signal.
     */
    @Override
    public void onSpeedChanged(float distance) {
    }

    @Override
    public void onRoadInfoChanged(RoadInfoBundle info) {
    }

    @Override
    public void onDeviceButtonPressed(boolean isUp) {
    }

    @Override
    public void onSpeedKmhChanged(float speed) {
    }

    @Override
    public String getExtraText() {
        return "";
    }

    @Override
    public void refreshSignal() {
    }
}
