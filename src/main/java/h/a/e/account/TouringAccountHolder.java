/*
 * Subclass of TouringAccountManager that keeps the context given at construction and offers a
 * static instance slot.
 */
package h.a.e.account;

import android.content.Context;

public final class TouringAccountHolder extends TouringAccountManager {

    public Context initialAppContext;

    public TouringAccountHolder(Context appContext) {
        initialAppContext = appContext;
    }

    public static TouringAccountHolder instance;
}
