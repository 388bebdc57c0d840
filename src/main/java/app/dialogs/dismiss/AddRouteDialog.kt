/*
 * Lets the user mark a Destination as home or work, save it through DestinationRepository, and
 * then see an animated checkmark confirmation. The caller sets `destination` before save is
 * tapped, and onCreate must run first because every view field is lateinit. onCreate binds the
 * views and sends all four button clicks to onClick. Picking home or work stores that button's id
 * in selectedButtonId and restyles the buttons. Save applies the group, persists and logs the
 * result, swaps editView for savedView, and hands the checkmark growth to CheckmarkAnimator before
 * scheduling DismissRunnable.
 */
package app.dialogs.dismiss

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cache.destination.DestinationRepository
import app.model.enums.DestinationGroup
import app.utils.AppUtils
import com.vtrafic.app.R
import nl.talririx.fmcore.models.data.destinations.Destination
import java.util.HashMap

class AddRouteDialog(context: Context, private val destinationRepository: DestinationRepository) : Dialog(context), View.OnClickListener {

    lateinit var editView: LinearLayout
    lateinit var savedView: LinearLayout

    lateinit var homeButton: RelativeLayout
    lateinit var workButton: RelativeLayout
    lateinit var homeIcon: ImageView
    lateinit var workIcon: ImageView
    lateinit var homeText: TextView
    lateinit var workText: TextView

    lateinit var cancelButton: TextView
    lateinit var saveButton: TextView

    lateinit var savedCheckmarkWrapper: RelativeLayout
    lateinit var savedCheckmark: ImageView

    /**
     * Holds the view id of the chosen group button, or -1 while nothing is chosen; the save branch
     * and refreshButtons both read it.
     */
    private var selectedButtonId: Int = -1
    /**
     * If this is still null at save time, nothing is persisted and both logged flags read "Nee".
     */
    var destination: Destination? = null

    var destinationCallback: ((destination : Destination) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_route_add)

        // The casts assume the view types declared in dialog_route_add; a mismatched type or a
        // missing id fails the cast here.
        editView = findViewById<View>(R.id.editView) as LinearLayout
        savedView = findViewById<View>(R.id.savedView) as LinearLayout

        homeButton = findViewById<View>(R.id.homeButton) as RelativeLayout
        workButton = findViewById<View>(R.id.workButton) as RelativeLayout
        homeIcon = findViewById<View>(R.id.homeIcon) as ImageView
        workIcon = findViewById<View>(R.id.workIcon) as ImageView
        homeText = findViewById<View>(R.id.homeText) as TextView
        workText = findViewById<View>(R.id.workText) as TextView

        cancelButton = findViewById<View>(R.id.cancelButton) as TextView
        saveButton = findViewById<View>(R.id.saveButton) as TextView

        savedCheckmarkWrapper = findViewById<View>(R.id.savedCheckmarkWrapper) as RelativeLayout
        savedCheckmark = findViewById<View>(R.id.savedCheckmark) as ImageView

        // All four clicks go to onClick, which switches on the view id, so these ids must match
        // its branches.
        homeButton.setOnClickListener(this)
        workButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        saveButton.setOnClickListener(this)

    }

    /**
     * Each widget gets its active look only when selectedButtonId equals its own button id, so at
     * most one choice is highlighted and neither is while the value is -1.
     */
    private fun refreshButtons() {
        homeButton.background = if(selectedButtonId == R.id.homeButton) context.resources.getDrawable(R.drawable.route_button_active) else context.resources.getDrawable(R.drawable.route_button_inactive)
        workButton.background = if(selectedButtonId == R.id.workButton) context.resources.getDrawable(R.drawable.route_button_active) else context.resources.getDrawable(R.drawable.route_button_inactive)
        homeIcon.setImageDrawable(if(selectedButtonId == R.id.homeButton) context.resources.getDrawable(R.drawable.route_opslaan_icon_thuis_active) else context.resources.getDrawable(R.drawable.route_opslaan_icon_thuis_inactive))
        workIcon.setImageDrawable(if(selectedButtonId == R.id.workButton) context.resources.getDrawable(R.drawable.route_opslaan_icon_werk_active) else context.resources.getDrawable(R.drawable.route_opslaan_icon_werk_inactive))
        homeText.setTextColor(if(selectedButtonId == R.id.homeButton) ContextCompat.getColor(context, R.color.primaryColor) else ContextCompat.getColor(context, R.color.primaryColorGrayedOut))
        workText.setTextColor(if(selectedButtonId == R.id.workButton) context.getColor(R.color.primaryColor) else context.getColor(R.color.primaryColorGrayedOut))
    }

    /**
     * Always switches save to its active style, whichever group was picked.
     */
    private fun updateSaveButton() {
        saveButton.alpha = 1.0f
        saveButton.isEnabled = true
        saveButton.background = context.resources.getDrawable(R.drawable.blue_background)
        saveButton.setTextColor(context.resources.getColor(R.color.button_primary_textcolor))
    }

    override fun onClick(view: View) {
        when(view.id) {

            R.id.cancelButton -> dismiss()

            R.id.homeButton -> {
                selectedButtonId = R.id.homeButton
                refreshButtons()
                updateSaveButton()
            }

            R.id.workButton -> {
                selectedButtonId = R.id.workButton
                refreshButtons()
                updateSaveButton()
            }

            R.id.saveButton -> {

                // With no choice (-1), neither branch matches, so the destination keeps its
                // existing group and is still saved.
                when (selectedButtonId) {
                    R.id.homeButton -> {
                        destination?.destinationGroupEnum = DestinationGroup.HOME.databaseEnum
                    }
                    R.id.workButton -> {
                        destination?.destinationGroupEnum = DestinationGroup.WORK.databaseEnum
                    }
                }

                destination?.let { destinationRepository.save(it) }

                val myArgs: MutableMap<String, String> = HashMap()
                // The flags are read back from the destination after the group is assigned, so
                // they reflect what was stored.
                myArgs["isThuis"] = if (destination != null && destination!!.destinationGroupEnum === DestinationGroup.HOME.databaseEnum) "Ja" else "Nee"
                myArgs["isWerk"] = if (destination != null && destination!!.destinationGroupEnum === DestinationGroup.WORK.databaseEnum) "Ja" else "Nee"
                AppUtils.logFlurryEvent("Route-FavorietToegevoegd", myArgs)

                // The laid-out size is read before the layout params are zeroed, and it becomes
                // the end size of the reveal.
                val width = savedCheckmark.width
                val height = savedCheckmark.height

                editView.visibility = View.INVISIBLE
                savedView.visibility = View.VISIBLE

                savedCheckmark.layoutParams.width = 0
                savedCheckmark.layoutParams.height = 0
                savedCheckmark.requestLayout()

                // Pinning the wrapper to the original size keeps savedView from collapsing while
                // the checkmark grows from 0 inside it.
                savedCheckmarkWrapper.layoutParams.width = width
                savedCheckmarkWrapper.layoutParams.height = height
                savedCheckmarkWrapper.requestLayout()

                // Runs from 0 to the measured width over 400 ms, and CheckmarkAnimator applies
                // each value to both sides, so a 120 px wide checkmark ends at 120 by 120.
                val revealAfterSaveAnimator = ValueAnimator.ofInt(0, width)
                revealAfterSaveAnimator.addUpdateListener(CheckmarkAnimator(this))
                revealAfterSaveAnimator.setDuration(400)
                revealAfterSaveAnimator.start()

                // Handler() binds to the current thread's looper, here the UI thread that
                // delivered the click; DismissRunnable runs 2000 ms later, after the 400 ms reveal
                // has finished.
                val handler = Handler()
                handler.postDelayed(DismissRunnable(this), 2000)

            }

        }
    }
}
