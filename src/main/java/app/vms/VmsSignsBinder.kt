/*
 * Rebuilds a NewVMSView from a portal's signs. The portal is stored on the view, and a null or
 * empty sign map hides it. Otherwise the old children are removed and one inflated child is added
 * per map entry, in iteration order. Speed signs show their number, listed icon signs get their
 * type's icon with per-type padding, and DANGER has its own layout.
 */
package app.vms

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cits.inflate
import app.alert.DimensionUtils as DisplayUtils
import com.vtrafic.app.R
import nl.talririx.fmcore.models.data.cits.VMSPortal
import nl.talririx.fmcore.models.enums.VMSSign
import nl.talririx.views.vms.NewVMSView

class VmsSignsBinder(
    private val updater: NewVmsViewUpdater,
    private val portal: VMSPortal?) : (NewVMSView) -> Unit {

    override fun invoke(it: NewVMSView) {
        val vmsView = updater.view

        val currentPortal = portal
        vmsView.portal = currentPortal

        val signs = currentPortal?.vmsSigns
        // isNullOrEmpty covers both a null portal and a portal without signs; hasSigns always
        // matches the visibility set here.
        if (signs.isNullOrEmpty()) {
            vmsView.visibility = View.GONE
            vmsView.hasSigns = false
        } else {
            vmsView.visibility = View.VISIBLE
            vmsView.hasSigns = true
            // Cleared first so that binding again does not stack old sign views.
            vmsView.removeAllViews()
            currentPortal?.vmsSigns?.forEach { (key, vmsSign) ->
                val view = when (vmsSign.type) {
                    // The C-ITS signs come with the names of CitsVMSSign (SPEED_LIMIT, LANE_OPEN, ...), the
                    // same signs as this view's older names.
                    VMSSign.SPEED, VMSSign.SPEED_LIMIT -> {
                        val speedView = vmsView.inflate(R.layout.view_vms_speed)
                        speedView.findViewById<TextView>(R.id.vmsSpeedTv).text = vmsSign.speed.toString()
                        speedView
                    }
                    VMSSign.ACCIDENT, VMSSign.LANE_NORMAL_TO_RIGHT, VMSSign.LANE_NORMAL_IN_MIDDLE, VMSSign.LANE_NORMAL_TO_LEFT,
                    VMSSign.LANE_CLOSED, VMSSign.LANE_OPEN, VMSSign.DRIVE_TO_LEFT_LANE, VMSSign.DRIVE_TO_RIGHT_LANE, VMSSign.RESTRICTION_END -> {
                        val iconView = vmsView.inflate(R.layout.view_vms_icon)
                        val iconVmsIv = iconView.findViewById<ImageView>(R.id.vmsIconIv)
                        val drawable = vmsSign.type.getIcon()
                        iconVmsIv.setImageResource(drawable)
                        // The same padding is applied on all four sides, so the 7 used for
                        // LANE_NORMAL_TO_RIGHT and LANE_NORMAL_IN_MIDDLE leaves their icons more
                        // room than the default 11.
                        val padding = DisplayUtils.toDp(when (vmsSign.type) {
                            VMSSign.LANE_NORMAL_TO_LEFT, VMSSign.LANE_CLOSED -> 14
                            VMSSign.LANE_NORMAL_TO_RIGHT, VMSSign.LANE_NORMAL_IN_MIDDLE -> 7
                            else -> 11
                        }).toInt()
                        iconVmsIv.setPadding(padding, padding, padding, padding)
                        iconView
                    }
                    VMSSign.DANGER -> vmsView.inflate(R.layout.view_vms_danger)
                    else -> vmsView.inflate(R.layout.view_vms_icon)
                }
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // Only the entry with key 1 gets a left margin, while every sign gets a right
                // margin, so keys 1 and 2 lay out as margin, sign, margin, sign, margin.
                if (key == 1) {
                    layoutParams.leftMargin = vmsView.resources.getDimension(R.dimen.new_vms_inner_margin).toInt()
                }
                layoutParams.rightMargin = vmsView.resources.getDimension(R.dimen.new_vms_inner_margin).toInt()
                vmsView.addView(view, layoutParams)
            }
        }
    }
}
