// Stand-in for the kotlin-android-extensions compiler plugin's output (the synthetic view
// properties of layout fragment_map_mapbox), which Maven cannot generate: the views the map
// fragment uses, looked up by id in its view.
package kotlinx.android.synthetic.main.fragment_map_mapbox

import android.view.View
import androidx.fragment.app.Fragment
import com.vtrafic.app.R
import nl.talririx.views.DrivingModeMapView
import nl.talririx.views.NavigationView
import nl.talririx.views.alerts.v2.map.MapAlertView
import nl.talririx.views.map.MapSearchRouteButton
import nl.talririx.views.map.MapSpeedView
import nl.talririx.views.vms.NewVMSView
import nl.talririx.views.vri.NewVRIView

val Fragment.centerUserButton: View get() = requireView().findViewById(R.id.centerUserButton)!!
val Fragment.vriView: NewVRIView get() = requireView().findViewById(R.id.vriView)!!
val Fragment.newVMSView: NewVMSView get() = requireView().findViewById(R.id.newVMSView)!!
val Fragment.drivingModeMapView: DrivingModeMapView get() = requireView().findViewById(R.id.drivingModeMapView)!!
val Fragment.activeAlert: MapAlertView get() = requireView().findViewById(R.id.activeAlert)!!
val Fragment.navigationView: NavigationView get() = requireView().findViewById(R.id.navigationView)!!
val Fragment.mapSearchRouteButton: MapSearchRouteButton get() = requireView().findViewById(R.id.mapSearchRouteButton)!!
val Fragment.mapSpeedView: MapSpeedView get() = requireView().findViewById(R.id.mapSpeedView)!!
