package app.alerts;

import android.net.Uri;
import android.os.RemoteException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import m1.d.a.c;
import m1.d.a.f;

public final class SendUriLambda extends Lambda implements Function1<c, Unit> {
    public final /* synthetic */ Uri uri;

    public SendUriLambda(Uri uri) {
        super(1);
        this.uri = uri;
    }

    // Warms up the service, then opens a session and hints that the URI may be launched.
    @Override
    public Unit invoke(c it) {
        // Stays null unless the bind call returns true, and then the launch hint below is skipped.
        f session = null;
        // Each remote call catches its own RemoteException, so a failure in one step does not stop
        // the later steps.
        try {
            if (it != null) {
                it.a.a(0L);
            }
        } catch (RemoteException e) {
        }
        if (it != null) {
            m1.d.a.b callbackBinder = new m1.d.a.b(it, new m1.d.a.a());
            try {
                if (it.a.a(callbackBinder)) {
                    session = new f(it.a, callbackBinder, it.b);
                }
            } catch (RemoteException e2) {
            }
            f newSession = session;
            if (newSession != null) {
                Uri uri = this.uri;
                try {
                    newSession.a.a(newSession.b, uri, null, null);
                } catch (RemoteException e3) {
                }
            }
        }
        return Unit.INSTANCE;
    }
}
