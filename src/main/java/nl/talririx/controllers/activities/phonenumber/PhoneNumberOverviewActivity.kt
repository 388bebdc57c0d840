/*
 * Shows a close button plus one dial button per helpdesk, built by pairing two string-array
 * resources by index.
 */
package nl.talririx.controllers.activities.phonenumber

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import app.ui.phonenumber.DialPhoneClickListener
import com.vtrafic.app.R
import nl.talririx.controllers.activities.base.BaseActivity

/**
 * Activity class for displaying several phone numbers.
 */
class PhoneNumberOverviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_phonenumber_overview)

        findViewById<android.view.View>(R.id.closeButton).setOnClickListener { finish() }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val helpdeskNames = resources.getStringArray(R.array.helpdesk_names)
        val helpdeskPhonenumbers = resources.getStringArray(R.array.helpdesk_phone_numbers)
        // The names and numbers are matched by index, so an empty list or a length mismatch closes
        // the screen instead of showing buttons.
        if(helpdeskNames.isEmpty() || helpdeskNames.size != helpdeskPhonenumbers.size) {
            finish()
            return
        }

        helpdeskNames.forEachIndexed { index, name ->
            val helpdeskPhoneNumbers = findViewById<android.view.ViewGroup>(R.id.helpdeskPhoneNumbers)
            // Passing the container with attachToRoot false gives the row the container's layout
            // params but returns the row itself, which addView then attaches.
            helpdeskPhoneNumbers.addView(LayoutInflater.from(this).inflate(R.layout.list_item_helpdesk_phonenumber, helpdeskPhoneNumbers, false).apply {
                (this as Button).apply {
                    text = name
                    // The third name, for example, dials the third number.
                    setOnClickListener(DialPhoneClickListener(this@PhoneNumberOverviewActivity, name, helpdeskPhonenumbers[index]))
                }
            })
        }
    }
}
