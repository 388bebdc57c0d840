package app.licenseplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicensePlateFormatterTest {

    @Test
    public void typedPlateIsCheckedAndFormattedIntoItsLayout() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("99xxb1");
        String typed = field.getText().toString();

        assertTrue(LicensePlateFormatter.isValidLicensePlate(typed));
        assertEquals("99-xxb-1", LicensePlateFormatter.formatLicensePlate(typed));
    }

    @Test
    public void plateOfNoLayoutIsRefusedAndOnlyUpperCased() {
        assertFalse(LicensePlateFormatter.isValidLicensePlate("1234567"));
        assertFalse(LicensePlateFormatter.isValidLicensePlate(""));
        assertEquals("ABCD", LicensePlateFormatter.formatLicensePlate("ab-cd"));
    }
}
