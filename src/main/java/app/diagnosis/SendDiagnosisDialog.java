package app.diagnosis;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.Window;

import com.vtrafic.app.R;

import h.a.e.account.AccountProvider;
import app.alerts.KeyboardFocus;
import app.alerts.PreferenceKeys;
import app.user.profile.UserProfile;
import app.utils.AppUtils;
import app.phoneid.prefs.PrefValue;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\f\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u000eH\u0002J\u0012\u0010\u000f\u001a\u00020\u00072\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0014R\"\u0010\u0005\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006\u0012",
        d2 = {"Lnl/talririx/controllers/dialogs/diagnosis/SendDiagnosisDialog;", "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "sentCallback", "Lkotlin/Function0;", "", "getSentCallback", "()Lkotlin/jvm/functions/Function0;", "setSentCallback", "(Lkotlin/jvm/functions/Function0;)V", "enableSendButton", "enabled", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_prodVTrafficRelease"},
        mv = {1, 1, 16}
)
public final class SendDiagnosisDialog extends Dialog {
    public kotlin.jvm.functions.Function0<Unit> sentCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_diagnosis);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -2);
        }

        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Prefer the stored diagnosis e-mail, else fall back to the account's e-mail
        CharSequence email = null;
        String storedEmail = PreferenceKeys.fmDiagnosisEmail.getStringOrNull(context);
        if (AppUtils.INSTANCE.isNotEmpty(storedEmail)) {
            email = storedEmail;
        }
        if (email == null) {
            UserProfile account = AccountProvider.getAccount(context);
            if (account != null) {
                email = account.getEmail();
                if (email == null) {
                    email = "";
                }
            } else {
                email = "";
            }
        }

        ((NightmodeEditText) this.findViewById(R.id.emailEditText)).setText(email);
        NightmodeEditText emailEditText = (NightmodeEditText) this.findViewById(R.id.emailEditText);
        Intrinsics.checkExpressionValueIsNotNull(emailEditText, "emailEditText");
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        SendDiagnosisDialog.this.enableSendButton(Patterns.EMAIL_ADDRESS.matcher(text).matches());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        this.enableSendButton(Patterns.EMAIL_ADDRESS.matcher(email).matches());

        if (email.length() == 0) {
            NightmodeEditText editText = (NightmodeEditText) this.findViewById(R.id.emailEditText);
            Intrinsics.checkExpressionValueIsNotNull(editText, "emailEditText");
            KeyboardFocus.focusAndShowKeyboard(editText);
        }

    }

    public final void enableSendButton(boolean enabled) {
        (this.findViewById(R.id.sendButton)).setAlpha(enabled ? 1.0F : 0.4F);
        if (!enabled) {
            ((NightmodeTextView) this.findViewById(R.id.sendButton)).setOnClickListener(InvalidEmailClickListener.INSTANCE);
        } else {
            ((NightmodeTextView) this.findViewById(R.id.sendButton)).setOnClickListener((new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PrefValue emailPref = PreferenceKeys.fmDiagnosisEmail;
                    Context context = SendDiagnosisDialog.this.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    NightmodeEditText emailEditText = (NightmodeEditText) SendDiagnosisDialog.this.findViewById(R.id.emailEditText);
                    Intrinsics.checkExpressionValueIsNotNull(emailEditText, "emailEditText");
                    Editable text = emailEditText.getText();
                    String email;
                    if (text == null || (email = text.toString()) == null) {
                        email = "";
                    }
                    emailPref.putString(context, email);
                    kotlin.jvm.functions.Function0<Unit> callback = SendDiagnosisDialog.this.sentCallback;
                    if (callback != null) {
                        callback.invoke();
                    }

                    SendDiagnosisDialog.this.dismiss();
                }
            }));
        }

    }

    public SendDiagnosisDialog(Context context) {
        super(context);
    }
}
