package app.alerts;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The connection to the browser's custom-tabs service: hands the connected client to the callback,
 * and null once the service disconnects.
 */
public final class DisconnectListener extends CustomTabsServiceConnection {
    private final Function1<? super CustomTabsClient, Unit> onClient;

    public DisconnectListener(Function1<? super CustomTabsClient, Unit> onClient) {
        this.onClient = onClient;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        onClient.invoke(client);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        onClient.invoke(null);
    }
}
