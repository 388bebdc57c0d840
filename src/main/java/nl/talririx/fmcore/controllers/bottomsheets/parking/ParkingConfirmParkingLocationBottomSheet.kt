/*
 * A bottom sheet that asks the user to confirm a parking location: init binds every layout view to
 * its lateinit field, then fills the zone and license plate labels and the zone code text.
 * parkingLocationToConfirm must be assigned before the base class calls init, because init reads
 * it right away. The other bound views, such as the buttons and the elapsed-time labels, get no
 * content here.
 */
package nl.talririx.fmcore.controllers.bottomsheets.parking

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.vtrafic.app.R
import nl.talririx.fmcore.controllers.bottomsheets.base.BaseBottomSheet
import nl.talririx.managers.time.PassedTimeFromDateManager
import nl.talririx.services.parking.model.common.Parking4411LicensePlate
import nl.talririx.services.parking.model.common.Parking4411Location
import nl.talririx.views.LoaderButton
import nl.talririx.views.parking.licenseplates.LicensePlateViewNL

class ParkingConfirmParkingLocationBottomSheet : BaseBottomSheet() {

    override fun getLayoutResourceId(): Int = R.layout.bottom_sheet_parking_confirm_location

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the
     * caller must set it before the view is created.
     */
    lateinit var parkingLocationToConfirm: Parking4411Location
    var licensePlateToConfirm: Parking4411LicensePlate? = null

    lateinit var zoneCodeLabelTextView: TextView
    lateinit var licensePlateLabelTextView: TextView
    lateinit var zoneCodeTextView: TextView
    lateinit var licensePlateView: LicensePlateViewNL
    lateinit var startParkingLoaderButton: LoaderButton
    lateinit var stopParkingLoaderButton: LoaderButton
    lateinit var passedTimeLayout: RelativeLayout
    lateinit var hoursMinutesTextView: TextView
    lateinit var secondsTextView: TextView
    lateinit var licensePlateArrowImageView: ImageView
    private val passedTimeManager = PassedTimeFromDateManager()
    /**
     * Each lookup is cast to a non-null type. A missing id, whose lookup returns null, throws
     * NullPointerException, and a view of another type throws ClassCastException.
     */
    override fun init(view: View) {
        zoneCodeLabelTextView = view.findViewById<View>(R.id.zoneCodeLabelTv) as TextView
        licensePlateLabelTextView = view.findViewById<View>(R.id.licensePlateLabelTv) as TextView
        zoneCodeTextView = view.findViewById<View>(R.id.zoneCodeTv) as TextView
        licensePlateView = view.findViewById<View>(R.id.licensePlate) as LicensePlateViewNL
        startParkingLoaderButton = view.findViewById<View>(R.id.startParkingButton) as LoaderButton
        stopParkingLoaderButton = view.findViewById<View>(R.id.stopParkingButton) as LoaderButton
        hoursMinutesTextView = view.findViewById<View>(R.id.hoursMinutesLabel) as TextView
        secondsTextView = view.findViewById<View>(R.id.secondsLabel) as TextView
        passedTimeLayout = view.findViewById<View>(R.id.passedTime) as RelativeLayout
        licensePlateArrowImageView = view.findViewById<View>(R.id.viewLicenseplateArrow) as ImageView

        // Each label is its string resource followed by a colon, built here rather than stored in
        // the resource.
        zoneCodeLabelTextView.setText("${getString(R.string.parking_zone_code_common)}:")
        licensePlateLabelTextView.setText("${getString(R.string.license_plate_common)}:")

        // Only the zone code is filled in from the location; the license plate view is bound but
        // not filled in this method.
        zoneCodeTextView.text = parkingLocationToConfirm.zoneCode
    }

    /**
     * Only delegates to the base class; the view fields keep their last references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
