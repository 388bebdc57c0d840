// Stand-in for the kotlin-android-extensions compiler plugin's output (the synthetic view
// properties of the zone and license plate panel, on a View), which Maven cannot generate.
package kotlinx.android.synthetic.main.fragment_parking_zone_license_plate.view

import android.view.View
import android.widget.TextView
import com.vtrafic.app.R

val View.zoneCodeTv: TextView? get() = findViewById(R.id.zoneCodeTv)
