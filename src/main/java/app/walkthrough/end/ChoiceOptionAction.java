/*
 * Runs one choice of the walkthrough end screen's bottom sheet. It logs the tapped button as two
 * analytics events, starts either the registration or the login activity from the walkthrough
 * fragment, and then finishes the host activity. The listener argument must be a
 * WalkthroughChoiceClickListener, because its fragment launches the new screen, and the host must
 * be a FragmentActivity; both are held as Object and cast when the action is invoked.
 */
package app.walkthrough.end;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.utils.LoggerProvider;

import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.activities.register.RegisterActivity;
import nl.talririx.controllers.activities.walkthrough.WalkthroughActivity;
import nl.talririx.fmcore.data.model.StringParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChoiceOptionAction extends Lambda<Unit> implements Function0<Unit> {
    public final int option;
    public final Object hostActivity;
    public final Object listener;

    // option 0 opens the registration screen, option 1 the login screen
    public ChoiceOptionAction(int option, Object hostActivity, Object listener) {
        super(0);
        this.option = option;
        this.hostActivity = hostActivity;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        if (this.option != 0) {
            if (this.option != 1) {
                throw null;
            }
            // The first event's name identifies the button. The second uses one shared name and
            // carries the button in a "Button" parameter, here "Login".
            LoggerProvider.appUtils.logEvent("walkthrough - action - login button tapped");
            LoggerProvider.appUtils.logFlurryEventWithParams("walkthrough - action - button tapped", new StringParam[]{new StringParam("Button", "Login")});
            ((WalkthroughChoiceClickListener) this.listener).fragment.startActivity(new Intent(((WalkthroughChoiceClickListener) this.listener).fragment.getContext(), LoginActivity.class));
            // The userClosed flag exists only on WalkthroughActivity, so a host of another type is
            // narrowed to null and skips the flag; the host is finished afterwards either way.
            FragmentActivity fragmentActivity = (FragmentActivity) this.hostActivity;
            if (!(fragmentActivity instanceof WalkthroughActivity)) {
                fragmentActivity = null;
            }
            WalkthroughActivity walkthroughActivity = (WalkthroughActivity) fragmentActivity;
            if (walkthroughActivity != null) {
                walkthroughActivity.userClosed = false;
            }
            ((FragmentActivity) this.hostActivity).finish();
        } else {
            // This branch mirrors the login branch step by step, differing only in the event
            // names, the "Register" parameter and the activity started.
            LoggerProvider.appUtils.logEvent("walkthrough - action - register button tapped");
            LoggerProvider.appUtils.logFlurryEventWithParams("walkthrough - action - button tapped", new StringParam[]{new StringParam("Button", "Register")});
            ((WalkthroughChoiceClickListener) this.listener).fragment.startActivity(new Intent(((WalkthroughChoiceClickListener) this.listener).fragment.getContext(), RegisterActivity.class));
            FragmentActivity fragmentActivity2 = (FragmentActivity) this.hostActivity;
            if (!(fragmentActivity2 instanceof WalkthroughActivity)) {
                fragmentActivity2 = null;
            }
            WalkthroughActivity walkthroughActivity2 = (WalkthroughActivity) fragmentActivity2;
            if (walkthroughActivity2 != null) {
                walkthroughActivity2.userClosed = false;
            }
            ((FragmentActivity) this.hostActivity).finish();
        }
        return Unit.INSTANCE;
    }
}
