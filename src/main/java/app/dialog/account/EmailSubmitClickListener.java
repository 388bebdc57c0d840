package app.dialog.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseCloud;
import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;
import app.user.profile.UserProfile;
import app.navigation.status.StatusListener;
import h.a.e.account.AccountProvider;
import app.account.ResendValidationCallback;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.LoaderButton;

@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}, mv = {1, 1, 16})
public final class EmailSubmitClickListener implements View.OnClickListener {
    public final AccountEmailDialog dialog;
    public final String emailAddress;

    // Handles the outcome of the "resendValidation" cloud call
    final class ValidationResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
        public ValidationResultHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean result) {
            boolean parseResult = result;
            ((LoaderButton) EmailSubmitClickListener.this.dialog.findViewById(nl.talririx.R.id.continueBtn)).setLoading(false);
            EmailSubmitClickListener.this.dialog.dismiss();
            if (parseResult) {
                new ValidationMailSentDialog(EmailSubmitClickListener.this.dialog.getContext()).show();
                return Unit.INSTANCE;
            }
            Context context = EmailSubmitClickListener.this.dialog.getContext();
            String title = EmailSubmitClickListener.this.dialog.getContext().getString(R.string.oops);
            String message = EmailSubmitClickListener.this.dialog.getContext().getString(R.string.error_sending_validation_mail);
            new InformationDialog(context, title, message, null, null).show();
            return Unit.INSTANCE;
        }
    }

    public EmailSubmitClickListener(AccountEmailDialog accountEmailDialog, String emailAddress) {
        this.dialog = accountEmailDialog;
        this.emailAddress = emailAddress;
    }

    @Override
    public final void onClick(View it) {
        ((LoaderButton) this.dialog.findViewById(nl.talririx.R.id.continueBtn)).setLoading(true);
        UserProfile account = AccountProvider.getAccount(this.dialog.getContext());
        account.setUserName(this.emailAddress, new StatusListener() {
            @Override
            public void onStatusChanged(boolean status, int statusCode, String message) {
                if (status) {
                    Context context = EmailSubmitClickListener.this.dialog.getContext();
                    String email = EmailSubmitClickListener.this.emailAddress;
                    ValidationResultHandler validationResultHandler = new ValidationResultHandler();
                    Map params = new HashMap();
                    String toLowerCase = email.toLowerCase();
                    params.put("userEmail", toLowerCase);
                    ParseCloud.callFunctionInBackground("resendValidation", params, new ResendValidationCallback(validationResultHandler, context));
                } else {
                    ((LoaderButton) EmailSubmitClickListener.this.dialog.findViewById(nl.talririx.R.id.continueBtn)).setLoading(false);
                    TextView textView = (NightmodeTextView) EmailSubmitClickListener.this.dialog.findViewById(nl.talririx.R.id.validationDescriptionTv);
                    if (statusCode == 202) {
                        message = EmailSubmitClickListener.this.dialog.getContext().getString(R.string.error_email_in_use);
                    } else {
                        message = EmailSubmitClickListener.this.dialog.getContext().getString(R.string.error_while_saving_email);
                    }
                    textView.setText(message);
                    NightmodeTextView nightmodeTextView = (NightmodeTextView) EmailSubmitClickListener.this.dialog.findViewById(nl.talririx.R.id.validationDescriptionTv);
                    nightmodeTextView.overrideTextColor = EmailSubmitClickListener.this.dialog.getContext().getColor(R.color.warning_color);
                    nightmodeTextView.invalidate();
                }
            }
        });
    }
}
