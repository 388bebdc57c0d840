package app.dialog.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;

import com.vtrafic.app.R;

import app.ui.dialog.LayoutDialog;

import kotlin.Metadata;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.nightmode.NightmodeTextInputEditText;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\u0012\u0010\t\u001a\u00020\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0014\u00a8\u0006\f", d2 = {"Lnl/talririx/controllers/dialogs/account/AccountEmailDialog;", "Lnl/talririx/fmcore/controllers/dialog/BaseDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "checkIfEmailIsValid", "", "emailAddress", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class AccountEmailDialog extends LayoutDialog {

    // Enables the continue button only while the entered text is a valid e-mail address
    public static final class EmailTextWatcher implements TextWatcher {
        final AccountEmailDialog dialog;

        EmailTextWatcher(AccountEmailDialog accountEmailDialog) {
            this.dialog = accountEmailDialog;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                String textToString = s.toString();
                if (textToString != null) {
                    boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(textToString).matches();
                    RelativeLayout relativeLayout = (LoaderButton) this.dialog.findViewById(nl.talririx.R.id.continueBtn);
                    float alpha = 0.5f;
                    if (emailValid) {
                        alpha = 1.0f;
                    }
                    relativeLayout.setAlpha(alpha);
                    if (emailValid) {
                        ((LoaderButton) this.dialog.findViewById(nl.talririx.R.id.continueBtn)).setOnClickListener(new EmailSubmitClickListener(this.dialog, textToString));
                    } else {
                        ((LoaderButton) this.dialog.findViewById(nl.talririx.R.id.continueBtn)).setOnClickListener(EmptyClickListener.INSTANCE);
                    }
                }
            }
        }
    }

    static final class CloseClickListener implements View.OnClickListener {
        final AccountEmailDialog dialog;

        CloseClickListener(AccountEmailDialog accountEmailDialog) {
            this.dialog = accountEmailDialog;
        }

        @Override
        public final void onClick(View view) {
            this.dialog.dismiss();
        }
    }

    public AccountEmailDialog(Context context) {
        super(context, R.layout.dialog_account_email);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout relativeLayout = (LoaderButton) findViewById(nl.talririx.R.id.continueBtn);
        relativeLayout.setAlpha(0.5f);
        ((NightmodeTextInputEditText) findViewById(nl.talririx.R.id.emailEditText)).addTextChangedListener(new EmailTextWatcher(this));
        NightmodeTextInputEditText nightmodeTextInputEditText = (NightmodeTextInputEditText) findViewById(nl.talririx.R.id.emailEditText);
        nightmodeTextInputEditText.post(new ShowKeyboardRunnable(nightmodeTextInputEditText));
        ((NightmodeImageView) findViewById(nl.talririx.R.id.closeBtn)).setOnClickListener(new CloseClickListener(this));
    }
}
