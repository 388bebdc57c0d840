package app.dialog.lfk;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.vtrafic.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.dialog.LayoutDialog;

/**
 * Offers a free voucher for the Kennedy tunnel route: the driver confirms the e-mail address it is
 * sent to, or declines and keeps the selected route. The answer goes to answerListener with the
 * address as typed.
 */
public final class SuggestionDialog extends LayoutDialog {
    public final String emailAddress;
    public Function2<? super String, ? super Boolean, Unit> answerListener;

    public SuggestionDialog(Context context, String emailAddress) {
        super(context, R.layout.dialog_lfk_suggestion);
        this.emailAddress = emailAddress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText email = findViewById(R.id.lfkEmail);
        email.setText(emailAddress);
        findViewById(R.id.lfkYes).setOnClickListener(v -> answer(email.getText().toString(), true));
        findViewById(R.id.lfkNo).setOnClickListener(v -> answer(email.getText().toString(), false));
    }

    private void answer(String email, boolean yes) {
        if (answerListener != null) {
            answerListener.invoke(email, yes);
        }
    }
}
