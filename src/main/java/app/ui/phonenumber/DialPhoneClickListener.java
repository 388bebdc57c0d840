package app.ui.phonenumber;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import nl.talririx.controllers.activities.phonenumber.PhoneNumberOverviewActivity;

/**
 * A click listener that opens the dialer with the telephone number
 */
public final class DialPhoneClickListener
  implements View.OnClickListener
{
  public final PhoneNumberOverviewActivity activity;
  public final String phoneNumber;
  
  public DialPhoneClickListener(PhoneNumberOverviewActivity paramPhoneNumberOverviewActivity, String paramString1, String paramString2)
  {
    activity = paramPhoneNumberOverviewActivity;
    // The third constructor argument is the number that gets dialed.
    phoneNumber = paramString2;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Activity localActivity = activity;
    // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
    // call.
    Intent localIntent = new Intent("android.intent.action.DIAL");
    // Example: "0201234567" becomes "tel:0201234567".
    localIntent.setData(Uri.parse(new StringBuilder("tel:").append(phoneNumber).toString()));
    localActivity.startActivity(localIntent);
  }
}
