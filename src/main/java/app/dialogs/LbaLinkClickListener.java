/*
 * Click handler for the link in an LBA text dialog. It opens the content's uri through
 * CustomTabsHelper.openInCustomTab using the dialog's context, then cancels the dialog.
 */
package app.dialogs;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.alerts.CustomTabsHelper;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.models.data.lba.content.LBATextContent;

public final class LbaLinkClickListener implements View.OnClickListener {
    public final LBATextContent content;
    public final LbaDialog dialog;

    public LbaLinkClickListener(LbaDialog dialog, LBATextContent content) {
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        Context context = dialog.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Uri uri = content.getUri();
        Intrinsics.checkExpressionValueIsNotNull(uri, "lbaTextContent.uri");
        CustomTabsHelper.openInCustomTab(context, uri);
        // Cancelled after the open call, so the dialog closes once the link has been handed off.
        dialog.cancel();
    }
}
