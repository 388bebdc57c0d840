package nl.talririx.controllers.fragments.settings.advanced.general;

import android.content.Context;
import android.view.View;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.purchase.ProAccess;
import app.language2.LanguageManager;
import app.dialog.confirmation.ConfirmationDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Metadata;

@Metadata(
    d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005",
    d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"},
    mv = {1, 1, 16}
)
public final class ForgetClickListener implements View.OnClickListener {
    public final SettingsPersonalDataFragment settingsFragment;
    public final View rootView;

    @Override
    public final void onClick(View it) {
        Context context = this.rootView.getContext();
        String title = this.settingsFragment.getString(R.string.gdpr_are_you_sure);
        String message;
        if (ProAccess.hasProAccess(this.rootView.getContext())) {
            Object[] formatArgs = new Object[1];
            Context localeContext = this.rootView.getContext();
            Locale locale = LanguageManager.instance.resolveLocale(localeContext).getLocale();
            formatArgs[0] = new SimpleDateFormat("dd-MM-yyyy", locale).format(Long.valueOf(PreferenceKeys.fmProExpireDate.getLong(localeContext)));
            message = this.settingsFragment.getString(R.string.gdpr_are_you_sure_message, formatArgs);
        } else {
            message = this.settingsFragment.getString(R.string.gdpr_are_you_sure_message_not_pro);
        }
        String continueText = this.settingsFragment.getString(R.string.gdpr_continue);
        String cancelText = this.settingsFragment.getString(R.string.gdpr_cancel);
        ForgetConfirmListener confirmListener = new ForgetConfirmListener(this);
        new ConfirmationDialog(context, title, message, true, continueText, cancelText, confirmListener, null, 128).show();
    }

    public ForgetClickListener(SettingsPersonalDataFragment settingsFragment, View rootView) {
        this.settingsFragment = settingsFragment;
        this.rootView = rootView;
    }
}
