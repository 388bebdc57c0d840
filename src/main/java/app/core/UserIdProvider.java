package app.core;

import android.content.Context;

import app.alert.PhoneIdUtil;

/** The id that this device's user is known by on the app's servers: the phone id. */
public final class UserIdProvider {

    private UserIdProvider() {
    }

    public static String getUserId(Context context) {
        return PhoneIdUtil.INSTANCE.getPhoneId(context);
    }
}
