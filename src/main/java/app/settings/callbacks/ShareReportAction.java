/*
 * Kotlin two-argument callback that shares a report as plain text. It records a Flurry event,
 * builds an ACTION_SEND intent from the report and from strings read in the activity's locale
 * context, and starts a chooser from the fragment.
 */
package app.settings.callbacks;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.vtrafic.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsWelreNixManagementFragment;
import nl.talririx.fmcore.data.model.reports.BaseReport;

import app.utils.LoggerProvider;

public final class ShareReportAction extends Lambda<Unit> implements Function2<FragmentActivity, BaseReport, Unit> {
    public final SettingsWelreNixManagementFragment fragment;

    @Override
    public Unit invoke(FragmentActivity activity, BaseReport report) {

        LoggerProvider.flurryEvent("Detail - Delen");

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is the hashtag, then " - ", then the getShareableMessage output, for example "<hashtag> -
        // <report text>". All strings come from the locale context, not straight from the
        // activity.
        intent.putExtra(Intent.EXTRA_TEXT, LoggerProvider.getLocaleContext(activity).getString(R.string.app_hashtag) + " - " + report.getShareableMessage(LoggerProvider.getLocaleContext(activity)));
        // The chooser title is also read through the locale context. The chooser is started from
        // the fragment, not from the activity argument.
        fragment.startActivity(Intent.createChooser(intent, LoggerProvider.getLocaleContext(activity).getString(R.string.share_report)));

        // Returns Kotlin's Unit singleton, since the Function2 type requires a value.
        return Unit.INSTANCE;
    }

    public ShareReportAction(SettingsWelreNixManagementFragment fragment) {
        // The arity 2 given to Lambda matches the two parameters of invoke.
        super(2);
        this.fragment = fragment;
    }

}
