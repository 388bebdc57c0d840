package app.dialog.lfk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.vtrafic.app.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import app.ui.dialog.LayoutDialog;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.LoaderButton;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0014R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\r"}, d2 = {"Lnl/talririx/controllers/dialogs/lfk/LFKSentDialog;", "Lnl/talririx/fmcore/controllers/dialog/BaseDialog;", "context", "Landroid/content/Context;", "emailAddress", "", "(Landroid/content/Context;Ljava/lang/String;)V", "getEmailAddress", "()Ljava/lang/String;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "app_prodVTrafficRelease"}, k=1, mv={1, 1, 16})
public final class LfkSentDialog extends LayoutDialog {
    public final String emailAddress;

    public LfkSentDialog(Context context, String emailAddress) {
        super(context, R.layout.dialog_lfk_mail_sent);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        this.emailAddress = emailAddress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightmodeTextView emailView = (NightmodeTextView)this.findViewById(R.id.emailaddressTv);
        Intrinsics.checkExpressionValueIsNotNull(emailView, "emailaddressTv");
        emailView.setText(this.emailAddress);
        ((LoaderButton)this.findViewById(R.id.showRouteBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LfkSentDialog.this.cancel();
            }
        });
    }
}
