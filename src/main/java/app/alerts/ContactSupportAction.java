package app.alerts;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vtrafic.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Dialog button action: closes the dialog, opens a mail to support, then runs the given action.
 */
public final class ContactSupportAction implements Function1<Dialog, Unit> {
    public final Context context;
    public final Function0<?> action;

    public ContactSupportAction(Context context, Function0<?> action) {
        this.context = context;
        this.action = action;
    }

    @Override
    public Unit invoke(Dialog dialog) {
        dialog.dismiss();
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)));
        mail.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.socrates_pro_error));
        mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(mail);
        } catch (ActivityNotFoundException e) {
            // No mail app: nothing to open.
        }
        action.invoke();
        return Unit.INSTANCE;
    }
}
