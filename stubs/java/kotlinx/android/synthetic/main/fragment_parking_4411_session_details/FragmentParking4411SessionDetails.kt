// Stand-in for the kotlin-android-extensions compiler plugin's output (the synthetic view
// properties of layout fragment_parking_4411_session_details), which Maven cannot generate.
package kotlinx.android.synthetic.main.fragment_parking_4411_session_details

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vtrafic.app.R

val Fragment.closeScreenButton: View get() = requireView().findViewById(R.id.closeScreenButton)!!
val Fragment.hoursMinutesLabel: TextView get() = requireView().findViewById(R.id.hoursMinutesLabel)!!
val Fragment.secondsLabel: TextView get() = requireView().findViewById(R.id.secondsLabel)!!
val Fragment.streetName: TextView get() = requireView().findViewById(R.id.streetName)!!
val Fragment.title: TextView get() = requireView().findViewById(R.id.title)!!
val Fragment.unknownLocationError: TextView get() = requireView().findViewById(R.id.unknownLocationError)!!
val Fragment.stopSessionButton: nl.talririx.views.LoaderButton get() = requireView().findViewById(R.id.stopSessionButton)!!
