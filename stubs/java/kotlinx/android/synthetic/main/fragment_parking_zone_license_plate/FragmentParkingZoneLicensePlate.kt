// Stand-in for the kotlin-android-extensions compiler plugin's output (the synthetic view
// properties of the zone and license plate panel), which Maven cannot generate.
package kotlinx.android.synthetic.main.fragment_parking_zone_license_plate

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vtrafic.app.R

val Fragment.zoneCodeTv: TextView? get() = view?.findViewById(R.id.zoneCodeTv)
