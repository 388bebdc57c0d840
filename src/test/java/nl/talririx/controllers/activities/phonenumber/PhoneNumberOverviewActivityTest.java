package nl.talririx.controllers.activities.phonenumber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Helpdesk phone numbers: one button per helpdesk, a tap opens the dialer with its number. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberOverviewActivityTest {

    @Test
    public void tappingAHelpdeskOpensTheDialerWithItsNumber() {
        PhoneNumberOverviewActivity activity = Robolectric.buildActivity(PhoneNumberOverviewActivity.class).setup().get();
        String[] names = activity.getResources().getStringArray(R.array.helpdesk_names);
        String[] numbers = activity.getResources().getStringArray(R.array.helpdesk_phone_numbers);
        LinearLayout list = activity.findViewById(R.id.helpdeskPhoneNumbers);
        assertEquals(names.length, list.getChildCount());

        Button second = (Button) list.getChildAt(1);
        assertEquals(names[1], second.getText().toString());
        second.performClick();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + numbers[1], dial.getDataString());
    }
}
