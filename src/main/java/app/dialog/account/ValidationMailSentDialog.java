package app.dialog.account;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.ui.dialog.LayoutDialog;
import app.user.profile.UserProfile;
import h.a.e.account.AccountProvider;

import kotlin.Metadata;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.LoaderButton;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0014\u00a8\u0006\t", d2 = {"Lnl/talririx/controllers/dialogs/account/ValidationMailSentDialog;", "Lnl/talririx/fmcore/controllers/dialog/BaseDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class ValidationMailSentDialog extends LayoutDialog {
    public ValidationMailSentDialog(Context context) {
        super(context, R.layout.dialog_account_validation_sent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = (NightmodeTextView) findViewById(nl.talririx.R.id.emailTv);
        UserProfile userProfile = AccountProvider.getAccount(getContext());
        textView.setText(userProfile.getUserName());
        ((NightmodeImageView) findViewById(nl.talririx.R.id.closeBtn)).setOnClickListener(new DialogClickListener(0, this));
        ((LoaderButton) findViewById(nl.talririx.R.id.closeBottomBtn)).setOnClickListener(new DialogClickListener(1, this));
    }
}
