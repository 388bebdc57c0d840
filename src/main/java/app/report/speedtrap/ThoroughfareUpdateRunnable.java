/*
 * Takes a list of geocoded addresses held in a Kotlin Ref and stores, on the in-area fragment, the
 * street name of the first address that has one. It then shows that name in the fragment's
 * thoroughfare view if it is non-empty. The owner's fragment field is read again for the display
 * step.
 */
package app.report.speedtrap;

import android.location.Address;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import nl.talririx.controllers.fragments.report.speedtrap.ReportSpeedTrapNLInAreaFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ThoroughfareUpdateRunnable implements Runnable {
    public final Ref.ObjectRef addressResult;
    public final SettingsWhenHostFragment owner;

    @Override
    public final void run() {
        ReportSpeedTrapNLInAreaFragment reportSpeedTrapNLInAreaFragment = this.owner.fragment;
        List list = (List) this.addressResult.element;
        // A null list fails this Kotlin check with an exception that names addresses.
        Intrinsics.checkExpressionValueIsNotNull(list, "addresses");
        if (reportSpeedTrapNLInAreaFragment != null) {
            Iterator it = list.iterator();
            String thoroughfare;
            // Use the first address that has a street name
            while (true) {
                if (!it.hasNext()) {
                    // If no address has a street name, including when the list is empty, the field
                    // gets an empty string, and the length check below then skips the text view.
                    thoroughfare = "";
                    break;
                }
                Address address = (Address) it.next();
                if (address.getThoroughfare() != null) {
                    thoroughfare = address.getThoroughfare();
                    Intrinsics.checkExpressionValueIsNotNull(thoroughfare, "address.thoroughfare");
                    break;
                }
            }
            reportSpeedTrapNLInAreaFragment.thoroughfare = thoroughfare;
            CharSequence charSequence = this.owner.fragment.thoroughfare;
            // Reads the value back from the fragment; a null or empty thoroughfare leaves the
            // view's previous text as it was.
            if (!(charSequence == null || charSequence.length() == 0)) {
                ReportSpeedTrapNLInAreaFragment currentFragment = this.owner.fragment;
                TextView textView = currentFragment.thoroughfareView;
                if (textView != null) {
                    textView.setText(String.valueOf(currentFragment.thoroughfare));
                    return;
                }
                return;
            }
            return;
        }
        // A null fragment reaches throw null, which raises a NullPointerException before anything
        // is stored.
        throw null;
    }

    public ThoroughfareUpdateRunnable(SettingsWhenHostFragment settingsWhenHostFragment, Ref.ObjectRef addressResult) {
        this.owner = settingsWhenHostFragment;
        this.addressResult = addressResult;
    }
}
