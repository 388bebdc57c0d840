package app.alerts;

import android.net.Uri;
import android.os.RemoteException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

public final class SendUriLambda extends Lambda<Unit> implements Function1<CustomTabsClient, Unit> {
    public final /* synthetic */ Uri uri;

    public SendUriLambda(Uri uri) {
        super(1);
        this.uri = uri;
    }

    // Warms up the service, then opens a session and hints that the URI may be launched.
    @Override
    public Unit invoke(CustomTabsClient it) {
        // Stays null unless the bind call returns true, and then the launch hint below is skipped.
        CustomTabsSession session = null;
        // Each library call catches its own RemoteException, so a failure in one step does not stop
        // the later steps.
        if (it != null) {
            it.warmup(0L);
        }
        if (it != null) {
            session = it.newSession(new androidx.browser.customtabs.CustomTabsCallback());
            CustomTabsSession newSession = session;
            if (newSession != null) {
                Uri uri = this.uri;
                newSession.mayLaunchUrl(uri, null, null);
            }
        }
        return Unit.INSTANCE;
    }
}
