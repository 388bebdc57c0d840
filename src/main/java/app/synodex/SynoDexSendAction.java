/*
 * Builds and sends a road report from the state held on a confirmation dialog fragment. The
 * callback receives the report type and two locations: the user location supplies altitude and
 * speed, and the report location supplies the coordinates. Every other field is read from the
 * fragment, including reportCountry. The report is serialized to JSON, converted to binary by
 * ServiceStringConverter and sent, and only then is it recorded in the report history for its
 * type.
 */
package app.synodex;

import android.content.Context;
import android.location.Location;

import java.util.ArrayList;

import nl.talririx.controllers.fragments.synodex.SynoDexConfirmDialogFragment;
import nl.talririx.fmcore.models.enums.ReportType;
import nl.talririx.fmcore.utils.report.ReportUtil;

import app.base.core.reports.history.ReportHistory;
import app.util.bits.ServiceStringConverter;
import app.model.enums.UserCountries;
import app.log.LogExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SynoDexSendAction extends Lambda<Unit> implements Function3<ReportType, Location, Location, Unit> {
    public final ArrayList attachments;
    public final SynoDexConfirmDialogFragment fragment;

    public SynoDexSendAction(SynoDexConfirmDialogFragment synoDexConfirmDialogFragment, ArrayList attachments) {
        super(3);
        this.fragment = synoDexConfirmDialogFragment;
        this.attachments = attachments;
    }

    @Override
    public Unit invoke(ReportType reportType, Location userLocation, Location reportLocation) {
        // All three arguments are required; a null one fails Kotlin's parameter null check before
        // any report is built.
        if (reportType == null) {
            Intrinsics.checkNotNullParameter(null, "safeReportType");
            throw null;
        } else if (userLocation == null) {
            Intrinsics.checkNotNullParameter(null, "safeUserLocation");
            throw null;
        } else if (reportLocation != null) {
            SynoDexConfirmDialogFragment synoDexConfirmDialogFragment = this.fragment;
            // Longitude and latitude are narrowed from double to float, so any precision beyond a
            // float is lost. The country is reduced to a single flag by
            // UserCountries.isFullySupported.
            ReportUtil.Report report = new ReportUtil.Report(new ReportUtil.UserData(synoDexConfirmDialogFragment.userDeviceId, synoDexConfirmDialogFragment.userLanguage, this.attachments, userLocation.getAltitude(), userLocation.getSpeed(), this.fragment.userAppUsageMin, this.fragment.userAppStartUpCount, this.fragment.userId), new ReportUtil.ReportData(UserCountries.isFullySupported(this.fragment.reportCountry), reportType.getTypeId(), (float) reportLocation.getLongitude(), (float) reportLocation.getLatitude(), this.fragment.reportFreeText, this.fragment.reportDescription, this.fragment.reportRoad, this.fragment.reportMaxSpeed, this.fragment.reportBearing1, this.fragment.reportBearing2, this.fragment.reportPhotoUrl, this.fragment.reportDirection, this.fragment.reportAffectedLanes));
            String reportJsonString = ReportUtil.INSTANCE.getReportJsonString(report);
            Context context = this.fragment.getContext();
            if (context != null) {
                try {
                    ReportUtil.INSTANCE.sendReport(context, ServiceStringConverter.toBinary(reportJsonString));
                    // The history entry is written only after sendReport returns without throwing,
                    // so a send that fails is never marked as sent.
                    ReportHistory.reportStore.markReportSent(context, reportType);
                } catch (Throwable th) {
                    LogExtensionsKt.logError(this.fragment, "Error encrypting & sending: " + th);
                }
            } else {
                // Without a context, as when the fragment is not attached, nothing is sent or
                // recorded. The error is only logged and the callback still returns normally.
                LogExtensionsKt.logError(this.fragment, "Error while sending report.");
            }
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "safeReportLocation");
            throw null;
        }
    }
}
