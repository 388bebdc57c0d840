package app.dialog.confirmation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationDialogTest {

    /** The confirmation dialog shows its texts and hands each tapped button to its own callback. */
    @Test
    public void confirmAndCancelReachTheirCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> taps = new ArrayList<>();
        ConfirmationDialog dialog = new ConfirmationDialog(activity, "Remove plate?", "The plate is removed from the account.",
                true, "Remove", "Keep",
                shown -> {
                    taps.add("confirm");
                    return Unit.INSTANCE;
                },
                shown -> {
                    taps.add("cancel");
                    return Unit.INSTANCE;
                });
        dialog.show();

        assertEquals("Remove plate?", ((TextView) dialog.findViewById(R.id.informationDialogTitle)).getText().toString());
        assertEquals("Remove", ((TextView) dialog.findViewById(R.id.informationDialogConfirm)).getText().toString());
        dialog.findViewById(R.id.informationDialogConfirm).performClick();
        dialog.findViewById(R.id.informationDialogClose).performClick();

        assertEquals(Arrays.asList("confirm", "cancel"), taps);
    }
}
