package app.alerts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

/**
 * The background step of a sound-pack download: runs the download, then hands the outcome to
 * ElbeNiaLambda on the main thread.
 */
public final class DownloadOwner extends Lambda<Unit> implements Function1<AnkoAsyncContext<DownloadCallback>, Unit> {
    public final DownloadCallback downloadCallback;

    public DownloadOwner(DownloadCallback downloadCallback) {
        super(1);
        this.downloadCallback = downloadCallback;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<DownloadCallback> receiver) {
        boolean success = this.downloadCallback.download();
        org.jetbrains.anko.AsyncKt.uiThread(receiver, new ElbeNiaLambda(this, success));
        return Unit.INSTANCE;
    }
}
