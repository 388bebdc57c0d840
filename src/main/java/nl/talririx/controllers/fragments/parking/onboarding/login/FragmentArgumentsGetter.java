/*
 * Each invoke reads the wrapped fragment's arguments at call time rather than at construction, so
 * arguments set after this object is built are still seen, and a missing bundle fails fast.
 */
package nl.talririx.controllers.fragments.parking.onboarding.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments bundle for the navigation args
public final class FragmentArgumentsGetter extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            // Throwing here keeps a null Bundle from reaching callers, and the message names which
            // fragment lacked arguments.
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }

    public FragmentArgumentsGetter(Fragment fragment) {
        // Arity 0 matches Function0, whose invoke takes no parameters.
        super(0);
        this.fragment = fragment;
    }
}
