/*
 * Click handler that opens a web address kept as a string resource, using an ACTION_VIEW intent
 * started from the context captured at construction.
 */
package app.ui.settings.fmone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vtrafic.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class FmOneLinkListener implements View.OnClickListener {
    public final Context context;

    public FmOneLinkListener(Context context) {
        this.context = context;
    }

    // Opens the FM One web page in a viewer
    @Override
    public final void onClick(View view) {
        Context context2 = this.context;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        // The address string is resolved through the clicked view's context, while the activity is
        // started from the stored context.
        Context context3 = view.getContext();
        intent.setData(Uri.parse(context3.getString(R.string.url_fm_one)));
        context2.startActivity(intent);
    }
}
