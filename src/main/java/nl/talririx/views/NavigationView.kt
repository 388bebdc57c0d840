/*
 * Shows the current turn-by-turn direction as an overlay: an icon, a formatted distance, an exit
 * number, a road name, a secondary instruction, a row of lane icons and a next-instruction card.
 * Nothing is wired until the view is attached. onAttachedToWindow registers a preference listener
 * and subscribes to three buses, and onDetachedFromWindow undoes both, so the subscriptions live
 * only while the view is attached. Each direction event rewrites the child views in a fixed order,
 * and later steps read visibilities set by earlier ones: the road views before the secondary text,
 * and lane guidance before the next-instruction card. The view hides itself in multi-window mode
 * and when the route is cleared, and a new direction makes it visible only while forceHide is
 * false.
 */
package nl.talririx.views

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.vtrafic.app.R

import nl.talririx.R.id as Ids
import nl.talririx.fmcore.models.data.navigation.MapboxNavigationDirection
import nl.talririx.fmcore.models.eventbuses.NavigationBus
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.fmcore.service.event.SubscriptionManager
import nl.talririx.fmcore.views.BaseView
import nl.talririx.fmcore.views.RoadView

import app.alerts.map.internal.BusAlertViewKt.getBusAlertViewTranslateY
import app.alerts.MultiWindowCheck
import app.cits.onGlobalLayout
import app.utils.LoggerProvider
import app.alert.DistanceFormatter
import nl.talririx.fmcore.utils.isPortrait
import app.mobile.core.util.navigation.NavigationDirectionMapper

import shared.ui.view.util.display.layout.density.toDp

/**
 * The layout is inflated into this view at construction, so every findViewById below looks up
 * children of view_navigation_directions.
 */
class NavigationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : BaseView(context, attrs), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Holds the last rendered direction and is reset to null when the route bus reports no route.
     */
    private var lastKnownDirection: MapboxNavigationDirection? = null
    /**
     * Holds the exit number from the last time the exit block ran. That block runs again when this
     * is null or differs from the incoming exit number: a stored "12" followed by "12" skips it,
     * while a stored null never does.
     */
    private var lastExitNumber: String? = null

    /**
     * Collects every bus subscription made in onAttachedToWindow so that unsubscribeAll in
     * onDetachedFromWindow drops them together.
     */
    private val subscriptionManager = SubscriptionManager()

    /**
     * Passing this as the parent attaches the inflated children directly to this view.
     */
    init {
        inflate(context, R.layout.view_navigation_directions, this)
    }

    /**
     * Replaces the icon's layout params instead of changing them. The width is 65 dp when large
     * and 35 dp otherwise, converted by toDp and truncated by toInt, and the height always matches
     * the parent. A direction event can call this twice, small when an icon arrives and then large
     * when details are shown, and the later call wins.
     */
    fun setIconLarge(isLarge: Boolean) {
        val imageView = findViewById<ImageView>(Ids.navigationIcon)
        imageView.layoutParams = LinearLayout.LayoutParams(if (isLarge) 65.toDp().toInt() else 35.toDp()
                .toInt(), LinearLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * Required by the listener interface; a preference change updates nothing here.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {}

    /**
     * Subscriptions are created on each attach, and detach drops them all, so attaching again does
     * not stack handlers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister call in onDetachedFromWindow.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)

        // The listener is registered even in the layout editor, but no bus is subscribed there.
        if (!isInEditMode) {
            // In multi-window mode the view hides and subscribes to nothing, so no event can show
            // it again until it is attached again.
            if (MultiWindowCheck.isInMultiWindow()) {
                visibility = View.GONE
            } else {

                // Follows the bus alert view's vertical offset only in portrait. In landscape the
                // updates arrive but are ignored, so translationY keeps its last value.
                subscriptionManager.subscriptions.add(getBusAlertViewTranslateY().subscribe { translationY ->
                    if (context.isPortrait()) {
                        setTranslationY(translationY)
                    }
                })

                // Only a route event without a route has an effect: it hides the whole view and
                // forgets the last direction.
                subscriptionManager.subscriptions.add(RouteBus.busUpdated.subscribe { routeEvent ->
                    if (routeEvent.talririxRoute == null) {
                        visibility = View.GONE
                        lastKnownDirection = null
                    }
                })

                // Events that are not a MapboxNavigationDirection are ignored, and so is every
                // event while the shouldShowDirection flag is false. In both cases the previous
                // contents stay on screen.
                subscriptionManager.subscriptions.add(NavigationBus.busNewDirection().subscribe { routeDirection ->
                    if (context != null) {
                        if (routeDirection is MapboxNavigationDirection) {

                            if (MapboxNavigationDirection.shouldShowDirection) {
                                // forceHide only stops the view from being made visible; it never
                                // hides a view that is already showing.
                                if (!forceHide) {
                                    visibility = View.VISIBLE
                                }

                                // When a direction has no icon, the previous image and its size
                                // stay as they were.
                                val icon = routeDirection.directionIcon
                                if (icon != null) {
                                    findViewById<ImageView>(Ids.navigationIcon).setImageDrawable(ContextCompat.getDrawable(context, icon))
                                    setIconLarge(false)
                                }

                                // The distance label gets new text and is made visible on every
                                // rendered event.
                                val distance: String? =
                                        DistanceFormatter.formatDistance(context, routeDirection.directionDistance, false, false, true, 12)
                                val distanceView: TextView = findViewById<TextView>(Ids.navigationKmText)
                                distanceView.setText(distance)
                                distanceView.visibility = View.VISIBLE

                                val exitNumberNavigationDirection: String? = routeDirection.exitNumber
                                val lastExitNumber = lastExitNumber
                                // An incoming null after a stored "12" takes the else branch below
                                // and hides the exit text.
                                if (lastExitNumber == null || !(lastExitNumber == exitNumberNavigationDirection)) {
                                    this.lastExitNumber = exitNumberNavigationDirection
                                    val exitView: TextView = findViewById<TextView>(Ids.navigationExitText)
                                    if (exitNumberNavigationDirection != null && exitNumberNavigationDirection.isNotEmpty()) { // exit info available
                                        exitView.setText(exitView.getContext().getString(R.string.exit_x, exitNumberNavigationDirection))
                                    } else { // no exitnumber
                                        // Resolves to exitView itself, because findViewById
                                        // matches a view's own id first. Clearing the text keeps
                                        // the length check below from showing the exit text again.
                                        val exitText: TextView = exitView.findViewById(Ids.navigationExitText)
                                        exitText.setVisibility(View.GONE)
                                        exitText.setText("")
                                    }

                                    // Once laid out, hide the exit text when the road text wraps to a second line
                                    val roadView = findViewById<RoadView>(Ids.navigationRoadView)
                                    // The callback captures this event's exit number, so a null
                                    // exit number leaves the exit text alone whatever the line
                                    // count.
                                    roadView.onGlobalLayout {
                                        if (exitNumberNavigationDirection != null
                                                && findViewById<RoadView>(Ids.navigationRoadView).lineCount > 1) {
                                            findViewById<TextView>(Ids.navigationExitText).visibility = View.GONE
                                        }
                                    }

                                    // The same rule applies to the plain road-name text: if it
                                    // wraps to two or more lines, the exit text is hidden.
                                    val secondRoadView = findViewById<TextView>(Ids.navigationRoadNameText)
                                    secondRoadView.onGlobalLayout {
                                        if (exitNumberNavigationDirection != null
                                                && findViewById<TextView>(Ids.navigationRoadNameText).lineCount > 1) {
                                            findViewById<TextView>(Ids.navigationExitText).visibility = View.GONE
                                        }
                                    }

                                    // The exit text is shown only when it is non-empty. This runs
                                    // before layout, so the callbacks above can still hide it
                                    // afterwards.
                                    if (exitView.getText().toString().length > 0) {
                                        exitView.visibility = View.VISIBLE
                                    }
                                }

                                // plateTypeIndex classifies the primary text. Index 6 or 7 puts
                                // that text in the plain road-name TextView; any other value, or
                                // null, puts it in the RoadView.
                                val plateTypeIndex: Int? = LoggerProvider.plateTypeIndex(routeDirection.directionTextPrimary)
                                if ((plateTypeIndex != null) && ((plateTypeIndex == 6) || (plateTypeIndex == 7))) {
                                    val exitView: View = findViewById(Ids.navigationExitText)
                                    val nextSecondText: View = findViewById(Ids.navigationSecondText)
                                    // When details are on, the secondary text's visibility here
                                    // can still be the one set by the previous event, because it
                                    // is only updated further down.
                                    if (!routeDirection.shouldShowDirectionDetails()) nextSecondText.visibility = View.GONE
                                    // The road-name line is filled only when nothing else uses the
                                    // space: the exit text is hidden, the secondary text is hidden
                                    // and details are off.
                                    if (exitView.visibility == View.VISIBLE || nextSecondText.visibility == View.VISIBLE
                                            || routeDirection.shouldShowDirectionDetails()) {
                                        findViewById<TextView>(Ids.navigationRoadNameText).setVisibility(View.GONE)
                                    } else {

                                        findViewById<TextView>(Ids.navigationRoadNameText).setText(routeDirection.directionTextPrimary)
                                        findViewById<TextView>(Ids.navigationRoadNameText).setVisibility(View.VISIBLE)
                                    }

                                    // Either branch leaves at most one of RoadView and the
                                    // road-name text visible, and the next step depends on that.
                                    findViewById<RoadView>(Ids.navigationRoadView).setVisibility(View.GONE)
                                } else {
                                    findViewById<TextView>(Ids.navigationRoadNameText).setVisibility(View.GONE)
                                    val roadView = findViewById<RoadView>(Ids.navigationRoadView)
                                    roadView.setText(routeDirection.directionTextPrimary)
                                    roadView.setVisibility(View.VISIBLE)
                                }

                                // With details on, the icon becomes large and overrides the small
                                // size set when the icon was loaded.
                                if (routeDirection.shouldShowDirectionDetails()) {

                                    val useMultiTextLines = (findViewById<RoadView>(Ids.navigationRoadView).visibility
                                            == View.VISIBLE) || findViewById<TextView>(Ids.navigationRoadNameText).visibility == View.VISIBLE
                                    setIconLarge(true)

                                    val instruction = findViewById<TextView>(Ids.navigationSecondText)

                                    // A non-empty secondary text always wins. If it is empty and a
                                    // road line already shows the primary text, the translated
                                    // direction type is used instead, falling back to the primary
                                    // text when either the type or its translation is null. If no
                                    // road line is visible, the primary text is used.
                                    val text: String? = routeDirection.directionTextSecondary.let {
                                        if (routeDirection.directionTextSecondary.length > 0) {
                                            routeDirection.directionTextSecondary
                                        } else {
                                            if (useMultiTextLines) {
                                                routeDirection.navigationDirectionType?.getTranslatedText(instruction.context)
                                                        ?: routeDirection.directionTextPrimary
                                            } else {
                                                routeDirection.directionTextPrimary
                                            }
                                        }
                                    }

                                    instruction.text = text
                                    instruction.visibility = View.VISIBLE
                                } else {
                                    findViewById<TextView>(Ids.navigationSecondText).setVisibility(View.GONE)
                                }

                                // An empty list hides the lane card. Icons are rebuilt only when
                                // the first element is a MapboxLaneGuidanceType; otherwise the old
                                // icons stay and hasActiveLaneGuidance stays false, so the card is
                                // hidden.
                                if (routeDirection.laneGuidanceList.isEmpty()) {
                                    findViewById<CardView>(Ids.navigationLaneGuidanceCardView).setVisibility(View.GONE)
                                } else {
                                    var hasActiveLaneGuidance = false

                                    val laneGuidanceList = routeDirection.laneGuidanceList
                                    val first = laneGuidanceList.first()
                                    if (first is MapboxNavigationDirection.MapboxLaneGuidanceType) {
                                        findViewById<LinearLayout>(Ids.navigationLaneGuidanceLayout).removeAllViews()
                                        for (lane in laneGuidanceList) {
                                            val imageView = ImageView(context)

                                            // A lane whose directions map to no image still gets
                                            // an empty, sized ImageView, so each lane keeps its
                                            // slot in the row.
                                            val direction = NavigationDirectionMapper.fromGuidance(lane.directions)
                                            direction?.getDirectionImage(0f)?.let { icon ->
                                                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, icon))
                                            }

                                            // Active lanes are drawn at full opacity and the
                                            // others at half, and any active lane lets the card be
                                            // shown.
                                            if (lane.isActive) {
                                                imageView.alpha = 1f
                                                hasActiveLaneGuidance = true
                                            } else {
                                                imageView.alpha = 0.5f
                                            }

                                            val params = RelativeLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            // Each icon is a 23 dp square with 4 dp on each side,
                                            // so three lanes take 3 × (23 + 8) = 93 dp.
                                            params.width = 23.toDp().toInt()
                                            params.height = 23.toDp().toInt()
                                            params.marginStart = 4.toDp().toInt()
                                            params.marginEnd = 4.toDp().toInt()
                                            imageView.layoutParams = params

                                            findViewById<LinearLayout>(Ids.navigationLaneGuidanceLayout).addView(imageView)
                                        }
                                    }

                                    // The card needs at least one active lane and details on; for
                                    // example, with all lanes inactive it stays hidden even though
                                    // the icons were built.
                                    val showLaneGuidance = hasActiveLaneGuidance && routeDirection.shouldShowDirectionDetails()
                                    findViewById<CardView>(Ids.navigationLaneGuidanceCardView).setVisibility(if (showLaneGuidance) View.VISIBLE else View.GONE)
                                }

                                val nextDirectionType = routeDirection.nextDirectionType
                                // Direction types (by ordinal) that never show a next instruction
                                if (nextDirectionType != null && nextDirectionType.ordinal in listOf(1, 2, 3, 4, 22, 23, 24)) {
                                    findViewById<CardView>(Ids.navigationNextInstructionCardView).setVisibility(View.GONE)
                                } else {
                                    // A null distance leaves the next-instruction card as the
                                    // previous event set it.
                                    val nextDirectionDistance = routeDirection.nextDirectionDistance
                                    if (nextDirectionDistance != null) {
                                        // The card is shown only at a distance of 250 or less,
                                        // with details on and the lane card not visible, so lane
                                        // guidance takes priority. At 180 with the lane card
                                        // showing, the card is hidden.
                                        val showNextInstruction = nextDirectionDistance.toDouble() <= 250
                                                && routeDirection.shouldShowDirectionDetails()
                                                && findViewById<CardView>(Ids.navigationLaneGuidanceCardView).visibility != View.VISIBLE
                                        if (showNextInstruction) {
                                            val nextType = routeDirection.nextDirectionType
                                            if (nextType != null) {

                                                val imageView = findViewById<ImageView>(Ids.navigationNextInstructionImage)
                                                // A missing roundabout angle becomes 0, and the card
                                                // is shown only if an icon resolves.
                                                val icon: Drawable? =
                                                        nextType.getDirectionImage(routeDirection.nextDirectionRoundaboutAngle ?: 0F)?.let { ContextCompat.getDrawable(context, it) }
                                                findViewById<CardView>(Ids.navigationNextInstructionCardView).setVisibility(if (icon != null) View.VISIBLE else View.GONE)
                                                imageView.setImageDrawable(icon)

                                            } else {
                                                findViewById<CardView>(Ids.navigationNextInstructionCardView).setVisibility(View.GONE)
                                            }
                                        } else {
                                            findViewById<CardView>(Ids.navigationNextInstructionCardView).setVisibility(View.GONE)
                                        }
                                    }
                                }

                                // Stored only for directions that passed the shouldShowDirection
                                // check.
                                lastKnownDirection = routeDirection
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Undoes both registrations made in onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this)
        subscriptionManager.unsubscribeAll()
    }

    /**
     * Read only when a direction event would make the view visible. Setting it to true does not
     * hide the view, and setting it to false does not show it.
     */
    var forceHide = false
}
