// Stand-in for the kotlin-android-extensions compiler plugin's output (the synthetic view
// properties of layout fragment_parking_location_map), which Maven cannot generate: the views the
// fragment uses, looked up by id in its view.
package kotlinx.android.synthetic.main.fragment_parking_location_map

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vtrafic.app.R

val Fragment.mapLayout: RelativeLayout get() = requireView().findViewById(R.id.mapLayout)!!
val Fragment.parkingZoneLicenseViewLayout: View get() = requireView().findViewById(R.id.parkingZoneLicenseViewLayout)!!
val Fragment.parkingOverlayLoader: View get() = requireView().findViewById(R.id.parkingOverlayLoader)!!
val Fragment.parkingOverlayLoaderTitle: TextView get() = requireView().findViewById(R.id.parkingOverlayLoaderTitle)!!
val Fragment.manualInputTooltip: View get() = requireView().findViewById(R.id.manualInputTooltip)!!
val Fragment.zoomInTooltip: View get() = requireView().findViewById(R.id.zoomInTooltip)!!
val Fragment.retryButton: TextView get() = requireView().findViewById(R.id.retryButton)!!
val Fragment.progressBar: View get() = requireView().findViewById(R.id.progressBar)!!
