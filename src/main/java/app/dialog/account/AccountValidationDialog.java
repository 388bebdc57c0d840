package app.dialog.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.ui.account2.ActionResultListener;
import app.ui.activity.ActivityCallbacks;
import app.dialogs.information.InformationDialog;
import app.ui.dialog.LayoutDialog;
import app.user.profile.UserProfile;
import h.a.e.account.AccountProvider;

import kotlin.Metadata;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.LoaderButton;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0014\u00a8\u0006\t", d2 = {"Lnl/talririx/controllers/dialogs/account/AccountValidationDialog;", "Lnl/talririx/fmcore/controllers/dialog/BaseDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class AccountValidationDialog extends LayoutDialog {

    // Sends the validation mail to the e-mail address of the current session
    static final class SendValidationClickListener implements View.OnClickListener {
        final AccountValidationDialog dialog;

        static final class ValidationMailResultListener implements ActionResultListener {
            final SendValidationClickListener clickListener;

            ValidationMailResultListener(SendValidationClickListener sendValidationClickListener) {
                this.clickListener = sendValidationClickListener;
            }

            @Override
            public void onActionResult(boolean result, int statusCode) {
                this.clickListener.dialog.dismiss();
                if (result) {
                    new ValidationMailSentDialog(this.clickListener.dialog.getContext()).show();
                    return;
                }
                Context context = this.clickListener.dialog.getContext();
                String title = this.clickListener.dialog.getContext().getString(R.string.oops);
                String message = this.clickListener.dialog.getContext().getString(R.string.error_sending_validation_mail);
                new InformationDialog(context, title, message, null, null).show();
            }
        }

        SendValidationClickListener(AccountValidationDialog accountValidationDialog) {
            this.dialog = accountValidationDialog;
        }

        @Override
        public final void onClick(View it) {
            ((LoaderButton) this.dialog.findViewById(nl.talririx.R.id.sendValidationBtn)).setLoading(true);
            ActivityCallbacks accountService = AccountProvider.getAccountService(it.getContext());
            UserProfile session = accountService.getSession();
            String email;
            if (session != null) {
                email = session.getEmail();
            } else {
                email = null;
            }
            if (email != null) {
                accountService.checkAccount(email, new ValidationMailResultListener(this));
                return;
            }
            this.dialog.dismiss();
            Context context = this.dialog.getContext();
            String title = this.dialog.getContext().getString(R.string.oops);
            String message = this.dialog.getContext().getString(R.string.error_sending_validation_mail);
            new InformationDialog(context, title, message, null, null).show();
        }
    }

    static final class CloseClickListener implements View.OnClickListener {
        final AccountValidationDialog dialog;

        CloseClickListener(AccountValidationDialog accountValidationDialog) {
            this.dialog = accountValidationDialog;
        }

        @Override
        public final void onClick(View view) {
            this.dialog.dismiss();
        }
    }

    public AccountValidationDialog(Context context) {
        super(context, R.layout.dialog_account_validation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_account_validation);
        TextView textView = (NightmodeTextView) findViewById(nl.talririx.R.id.validationDescriptionTv);
        textView.setText(getContext().getString(R.string.email_validation_description));
        TextView emailTextView = (NightmodeTextView) findViewById(nl.talririx.R.id.validationEmailTv);
        UserProfile userProfile = AccountProvider.getAccount(getContext());
        emailTextView.setText(userProfile.getUserName());
        ((LoaderButton) findViewById(nl.talririx.R.id.sendValidationBtn)).setOnClickListener(new SendValidationClickListener(this));
        ((NightmodeImageView) findViewById(nl.talririx.R.id.closeBtn)).setOnClickListener(new CloseClickListener(this));
    }
}
