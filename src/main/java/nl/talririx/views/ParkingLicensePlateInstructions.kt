package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.vtrafic.app.R

/**
 * The hint the license plates overview shows instead of its header while the account has no
 * plates: how to add one.
 */
class ParkingLicensePlateInstructions(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        addView(TextView(context).apply { setText(R.string.parking_license_plate_instructions) })
    }
}
