/*
 * Shows a parking menu row with an icon, a title, an optional top divider and a running
 * parking-session time. Each bind subscribes a ParkingSessionCallback to bus4411Update through the
 * holder's subscriptions. When an update carries an active session, the callback starts
 * timeManager on the activeParkingSessionTime view. clearSessionTime is the shared reset: it stops
 * the timer, drops the subscriptions and blanks the time text, and it runs both on detach and from
 * the callback.
 */
package app.ui.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.eventbus.Subscriptions
import app.list.base.BaseViewHolder
import nl.talririx.managers.time.PassedTimeFromDateManager
import app.ui.list.ListItem
import com.vtrafic.app.R
import nl.talririx.R.id
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.models.listitems.parking.MenuParkingListItem
import nl.talririx.services.parking.bus4411Update

internal class MenuParkingViewHolder(parent: ViewGroup) : BaseViewHolder<ListItem>(LayoutInflater.from(parent.context).inflate(R.layout.list_item_menu_parking, parent, false)) {
    val image = itemView.findViewById<NightmodeImageView>(id.listItemMenuIcon)
    val title = itemView.findViewById<NightmodeTextView>(id.listItemMenuTitle)
    val topDivider = itemView.findViewById<NightmodeView>(id.listItemMenuTopDivider)

    val timeManager = PassedTimeFromDateManager()
    val subscriptions = Subscriptions()

    init {
        // Detaching from the window clears the timer and the subscription, so a row that is
        // scrolled away or recycled stops updating its time view.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // no-op
            }

            override fun onViewDetachedFromWindow(v: View) {
                clearSessionTime(this@MenuParkingViewHolder)
            }
        })
    }

    override fun bind(listItem: ListItem) {
        listItem as MenuParkingListItem

        // With a night-mode id the image view gets both drawables and switches between them
        // itself; without one, a single resource is set.
        if (listItem.imageNightmodeId != null) {
            image?.apply {
                setDayTimeDrawable(listItem.imageId)
                setNightTimeDrawable(listItem.imageNightmodeId)
            }
        } else {
            image?.setImageResource(listItem.imageId)
        }
        title?.text = context.getString(listItem.title)

        // Only the row at adapter position 1 shows its top divider; INVISIBLE keeps the divider's
        // space on the other rows.
        topDivider?.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE

        itemView.setOnClickListener(ParkingMenuItemClickListener(this, listItem))

        // Each bind replaces the previous subscription. It is also released through clearSessionTime.
        subscriptions.unsubscribeAll()
        subscriptions.subscriptions.add(bus4411Update.subscribe(ParkingSessionCallback(this)))

    }

    companion object {

        @JvmStatic
        fun clearSessionTime(viewHolder: MenuParkingViewHolder) {
            viewHolder.timeManager.stop()
            viewHolder.subscriptions.unsubscribeAll()
            val timeView = viewHolder.itemView.findViewById<View>(R.id.activeParkingSessionTime) as TextView
            timeView.text = ""
        }
    }


}
