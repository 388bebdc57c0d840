/*
 * Builds a test popup whose buttons each request a route between fixed coordinates through
 * AppConfig's route API. The button decides which callback receives the result: a plain
 * RouteSaveCallback, a SpeedTrapRouteCallback given a signal position and bearings, or an
 * IncidentRouteCallback given an incident type and optional avoidance info. One shared flag,
 * isExternal, is changed only by the two mode buttons. Each change relabels the trajectory buttons
 * and shows or hides the rows that apply only to internal mode. Handlers read the flag when
 * clicked, not when wired, so listeners set up once in init keep following later mode changes.
 */
package app.demo

import android.preference.PreferenceManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.ToggleButton
import app.config.AppConfig
import app.route.callbacks2.IncidentRouteCallback
import app.route.callbacks2.RouteSaveCallback
import app.route.callbacks2.SpeedTrapRouteCallback
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.R
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest

/**
 * A PopupWindow whose whole content is inflated and wired during construction, so no setup call is
 * needed before showing it. The context is kept for inflation and is passed to every route API
 * call and callback.
 */
class TestManagerPopupView(val context: Context) : PopupWindow(context) {

    /**
     * Selects one of two fixed coordinate sets: false, the start state, uses the internal set and
     * true uses the external one. Each mode listener must set it before running the refreshes,
     * because all of them read it.
     */
    private var isExternal = false

    /**
     * Mode buttons; their listeners set isExternal and then refresh everything that depends on it.
     */
    private var internalBtn: TextView
    private var externalBtn: TextView

    /**
     * Trajectory buttons whose label and coordinates both follow the mode; for example, button 1
     * reads A2 and sends the A2 route when internal, and reads E40 and sends the E40 route when
     * external.
     */
    private var trajectControl1Btn: TextView
    private var trajectControl2Btn: TextView
    private var trajectControl3Btn: TextView

    /**
     * Rows that are visible only in internal mode; updateContainerVisibility hides all four when
     * external. init does not call it, so until the first mode click their visibility is whatever
     * the layout declares.
     */
    private var speedBunkerWithHmpContainer: LinearLayout
    private var speedTrapWithHmpContainer: LinearLayout
    private var vriContainer: LinearLayout
    private var vmsContainer: LinearLayout

    /**
     * Also hidden in external mode, but handleBorderCrossing sets this one rather than
     * updateContainerVisibility.
     */
    private var borderCrossingContainer: LinearLayout

    /**
     * Order matters here: inflate, look up every view field, sync the mode-dependent text and
     * border row, then attach listeners. The non-null view fields must all be assigned before
     * setTrajectControlText or handleBorderCrossing reads them.
     */
    init {
        // View
        this.contentView = LayoutInflater.from(context).inflate(R.layout.popup_test_manager, null)

        internalBtn = contentView.findViewById(R.id.testManagerInternalBtn)
        externalBtn = contentView.findViewById(R.id.testManagerExternalBtn)

        trajectControl1Btn = contentView.findViewById(R.id.testTrajectControle1)
        trajectControl2Btn = contentView.findViewById(R.id.testTrajectControle2)
        trajectControl3Btn = contentView.findViewById(R.id.testTrajectControle3)

        // Containers
        speedBunkerWithHmpContainer = contentView.findViewById(R.id.testSpeedBunkerWithHmpContainer)
        speedTrapWithHmpContainer = contentView.findViewById(R.id.testSpeedTrapWithHmpContainer)
        vriContainer = contentView.findViewById(R.id.testVRIContainer)
        vmsContainer = contentView.findViewById(R.id.testVMSContainer)
        borderCrossingContainer = contentView.findViewById(R.id.borderCrossingContainer)

        // Run once so the labels and border-crossing row match the starting internal mode before
        // any mode click.
        setTrajectControlText()
        handleBorderCrossing()

        // Both mode buttons run the same three refreshes after setting the flag. Re-running
        // handleBorderCrossing replaces its two listeners rather than stacking new ones, because a
        // view holds only one click listener.
        internalBtn.setOnClickListener {
            isExternal = false; updateContainerVisibility(); setTrajectControlText(); handleBorderCrossing()
        }
        externalBtn.setOnClickListener {
            isExternal = true; updateContainerVisibility(); setTrajectControlText(); handleBorderCrossing()
        }

        trajectControl1Btn.setOnClickListener {
            // The mode picks the whole case at once: route ends, signal point, bearing, hmp and
            // roadName all change together. Each case fixes its own bearing rather than calling
            // getSignalBearing.
            if (isExternal) {
                handleRouteWithSpeedTrap(
                        from = LatLng(51.345519862553964, 3.172414731234312),
                        to = LatLng(51.33761317176963, 3.177505396306515),
                        signalLatLng = LatLng(51.34027702130919, 3.175136972591281),
                        bearing = 301f,
                        hmp = 19630f,
                        roadName = "E40"
                )
            } else {
                handleRouteWithSpeedTrap(
                        from = LatLng(53.226174, 5.462867),
                        to = LatLng(53.227557, 5.463808),
                        signalLatLng = LatLng(53.229645, 5.468134),
                        bearing = 255f,
                        hmp = 22805f,
                        roadName = "A2"
                )
            }
        }

        // Same pattern as button 1; the arguments are named, so their order can differ between
        // calls without changing meaning.
        trajectControl2Btn.setOnClickListener {
            if (isExternal) {
                handleRouteWithSpeedTrap(
                        from = LatLng(51.365511016123436, 3.1692026832699776),
                        to = LatLng(51.39866176285507, 3.169707283005118),
                        signalLatLng = LatLng(51.39011777792618, 3.17201004549861),
                        roadName = "N9",
                        bearing = 186f,
                        hmp = 192100f
                )
            } else {
                handleRouteWithSpeedTrap(
                        from = LatLng(53.214808, 5.528978),
                        to = LatLng(53.184395, 5.402968),
                        signalLatLng = LatLng(53.215851, 5.521061),
                        bearing = 66f,
                        roadName = "A4",
                        hmp = 190465f
                )
            }
        }

        trajectControl3Btn.setOnClickListener {
            if (isExternal) {
                handleRouteWithSpeedTrap(
                        from = LatLng(51.4263707683824, 3.1369995325803757),
                        to = LatLng(51.44418641782385, 3.1627455726265907),
                        signalLatLng = LatLng(51.42861933044374, 3.1724508851766586),
                        bearing = 168f,
                        roadName = "N115",
                        hmp = 10040f
                )
            } else {
                handleRouteWithSpeedTrap(
                        from = LatLng(52.23974286285145, 6.131475455313921),
                        to = LatLng(52.248202862045705, 6.145975459367037),
                        signalLatLng = LatLng(52.244673248744965, 6.165674813836813),
                        roadName = "A12",
                        hmp = 40415f,
                        bearing = 154f
                )
            }
        }

        // Plain routes with no signal or incident, so the result goes only to RouteSaveCallback.
        // These coordinate pairs do not depend on the mode.
        contentView.findViewById<TextView>(R.id.testWelreNix1).setOnClickListener {
            handleSimpleRoute(LatLng(53.226148, 5.462884), LatLng(53.228522, 5.470446))
        }

        contentView.findViewById<TextView>(R.id.testWelreNix2).setOnClickListener {
            handleSimpleRoute(LatLng(53.229869306230756, 5.463153794407845), LatLng(53.23374704312763, 5.508157163858412))
        }

        // The signal tests below share one internal route and signal point, and only the bearing
        // follows the mode through getSignalBearing. In external mode they still send these
        // coordinates, with bearing 170.
        contentView.findViewById<TextView>(R.id.testSpeedTrap).setOnClickListener {
            handleRouteWithSpeedTrap(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    signalLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        // Passing hmp is what sets this apart from the plain speed-trap button; when hmp is
        // omitted, the callback receives null.
        contentView.findViewById<TextView>(R.id.testSpeedTrapWithHmp).setOnClickListener {
            handleRouteWithSpeedTrap(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    signalLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing(),
                    hmp = 10f
            )
        }

        contentView.findViewById<TextView>(R.id.testSpeedBunker).setOnClickListener {
            handleRouteWithSpeedTrap(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    signalLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testSpeedBunkerWithHmp).setOnClickListener {
            handleRouteWithSpeedTrap(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    signalLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing(),
                    hmp = 5f
            )
        }

        // Every incident button below, except testSocratesAvoidance, sends this same route and
        // incident point and differs only in the IncidentType. None of them passes avoidance info.
        contentView.findViewById<TextView>(R.id.testTrafficJam).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.HEAVY_TRAFFIC,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncident).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.ACCIDENT,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentBridgeOpen).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.BRIDGE_OPEN,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentBumpyRoad).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.BUMPY_ROAD,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentObstacle).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.OBSTACLE,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentMajorEvent).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.MAJOR_EVENT,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentSlipperyRoad).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.SLIPPERY_ROAD,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentSlowingDownTraffic).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.SLOWING_DOWN_TRAFFIC,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentStationaryVehicle).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.STATIONARY_VEHICLE,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentRoadClosure).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.ROAD_CLOSURE,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentTraffic).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.TRAFFIC,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentRoadWorks).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.ROADWORKS,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentAnimalOnRoad).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.ANIMAL_ON_ROAD,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentOther).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.OTHER,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        // Unlike the other signal tests, this one uses its own route and a fixed bearing of 5, so
        // the mode has no effect. The callback also receives 185 as the reverse bearing.
        contentView.findViewById<TextView>(R.id.testVRI).setOnClickListener {
            handleRouteWithSpeedTrap(
                    from = LatLng(52.24191889229665, 6.151045081019402),
                    to = LatLng(52.247509378586935, 6.141040101647377),
                    signalLatLng = LatLng(52.24444168493845, 6.145355552434921),
                    bearing = 5f
            )
        }

        // The three VMS tests share the standard route and bearing and differ only in where the
        // signal point is placed.
        contentView.findViewById<TextView>(R.id.testVMS).setOnClickListener {
            handleRouteWithSpeedTrap(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    signalLatLng = LatLng(53.226143, 5.462789),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testVMS2).setOnClickListener {
            handleRouteWithSpeedTrap(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    signalLatLng = LatLng(53.227557, 5.463697),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testVMS3).setOnClickListener {
            handleRouteWithSpeedTrap(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    signalLatLng = LatLng(53.22869, 5.466657),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentReindeer).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.REINDEER_ON_THE_ROAD,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentElks).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.ELKS_ON_THE_ROAD,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentWildAnimals).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.WILD_ANIMALS_ON_THE_ROAD,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testWeatherFog).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.POOR_VISIBILITY,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testWeatherSnow).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.SNOW_ON_THE_ROAD,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testWeatherWind).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.HEAVY_WIND,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testWeatherIce).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.ICE_ON_THE_ROAD,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        contentView.findViewById<TextView>(R.id.testIncidentReindeerNearRoad).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(53.226148, 5.462884),
                    to = LatLng(53.228522, 5.470446),
                    incidentType = IncidentType.REINDEER_NEAR_THE_ROAD,
                    incidentLatLng = LatLng(53.22738583688681, 5.465304049849508),
                    bearing = getSignalBearing()
            )
        }

        // This is the only caller that passes avoidance info. Its bearing is fixed, so it ignores
        // the mode. The four points become the newRouteLatLng list, and the crossing point and
        // information point with its bearing are separate fields.
        contentView.findViewById<TextView>(R.id.testSocratesAvoidance).setOnClickListener {
            handleRouteWithIncident(
                    from = LatLng(50.6115, 3.8951548570775986),
                    to = LatLng(50.606904482876756, 3.8876961916685104),
                    incidentType = IncidentType.HEAVY_TRAFFIC,
                    incidentLatLng = LatLng(50.605788652389555, 3.8902094215154646),
                    bearing = 247.45f,
                    avoidanceInfo = ReportAvoidanceInfo(
                            speedReductionPercentage = 90,
                            avoidanceType = 10,
                            crossingLatLng = LatLng(50.63481, 3.876805081963538),
                            newRouteLatLng = arrayListOf(
                                    LatLng(50.634812717569425, 3.8790333457291125),
                                    LatLng(50.63178544343328, 3.88738651573658),
                                    LatLng(50.62887226022828, 3.8915980607271194),
                                    LatLng(50.62343803311884, 3.8983902148902416)
                            ),
                            informationPointLatLng = LatLng(50.631995564884524, 3.88167915865779),
                            informationPointBearing = 180.13f
                    )
            )
        }

        // This row uses the listener held by DemoRouteClickListener.INSTANCE instead of a lambda,
        // and, unlike the border crossings, it leaves the popup open.
        contentView.findViewById<View>(R.id.testRailwayCrossing).setOnClickListener(DemoRouteClickListener.INSTANCE)

        // Only this button, the border crossings and the environment-zone rows dismiss the popup;
        // the route test buttons leave it open, so they can be pressed repeatedly.
        contentView.findViewById<TextView>(R.id.testManagerClose).setOnClickListener {
            dismiss()
        }

        val truckSpeedToggle = contentView.findViewById<ToggleButton>(R.id.testTruckSpeedToggle)
        val normalSpeed: Any = 100

        // The toggle starts checked whenever the stored demoSpeed is not 100. A missing key reads
        // as 100 and leaves it unchecked, and a stored 80, for example, checks it.
        truckSpeedToggle.isChecked = PreferenceManager
                .getDefaultSharedPreferences(truckSpeedToggle.context)
                .getInt("demoSpeed", normalSpeed as Int) != 100
        // The listener is attached only after isChecked is restored, so restoring the saved state
        // does not fire it.
        truckSpeedToggle.setOnCheckedChangeListener(DemoSpeedToggleListener(truckSpeedToggle))

        contentView.findViewById<TextView>(R.id.testEnvironmentZoneFullScreenSignal).setOnClickListener { dismiss() }
        contentView.findViewById<TextView>(R.id.testEnvironmentZoneHoveringSignalIn).setOnClickListener { dismiss() }
        contentView.findViewById<TextView>(R.id.testEnvironmentZoneHoveringSignalOut).setOnClickListener { dismiss() }
    }

    /**
     * Wires the two border-crossing buttons and shows their row only in internal mode. It runs at
     * init and after every mode change. The coordinates inside do not depend on the mode, so in
     * effect a rerun changes only the row's visibility.
     */
    private fun handleBorderCrossing() {
        val container = borderCrossingContainer

        // NL-BE
        container.findViewById<TextView>(R.id.testBorderNLBE).setOnClickListener {
            val from = LatLng(51.492892, 4.737742)
            val to = LatLng(51.455757, 4.712152)

            // Starts the route request and then closes the popup at once, without waiting for the
            // route result.
            handleBorderCrossingRoute(from, to)
            dismiss()
        }

        // NL-DE
        container.findViewById<TextView>(R.id.testBorderNLDE).setOnClickListener {
            val from = LatLng(51.924883, 6.118276)
            val to = LatLng(51.865920, 6.250386)

            handleBorderCrossingRoute(from, to)
            dismiss()
        }

        // Hiding the row in external mode also makes its buttons unreachable there.
        container.visibility = if (isExternal) View.GONE else View.VISIBLE
    }

    /**
     * Sends a plain route between the two points to RouteSaveCallback, the same request as
     * handleSimpleRoute, with no signal or incident attached.
     */
    private fun handleBorderCrossingRoute(from: LatLng, to: LatLng) {
        // CalculateRouteRequest takes four doubles in the order from-lat, from-lng, to-lat,
        // to-lng, so each LatLng is unpacked here.
        AppConfig.getRouteApi(context).calculateRoute(CalculateRouteRequest(from.latitude, from.longitude, to.latitude, to.longitude), RouteSaveCallback(context))
    }

    /**
     * Changes only the four signal-test rows; the border-crossing row is handled in
     * handleBorderCrossing.
     */
    private fun updateContainerVisibility() {
        speedBunkerWithHmpContainer.visibility = if (isExternal) View.GONE else View.VISIBLE
        speedTrapWithHmpContainer.visibility = if (isExternal) View.GONE else View.VISIBLE
        vriContainer.visibility = if (isExternal) View.GONE else View.VISIBLE
        vmsContainer.visibility = if (isExternal) View.GONE else View.VISIBLE
    }

    /**
     * Returns start then end for the current mode. The external pair equals the ends of the E40
     * trajectory route, while the internal end differs from the shared test route's end.
     */
    private fun getDefaultRouteLatLng() = if (isExternal) {
        arrayListOf(
            LatLng(51.345519862553964, 3.172414731234312),
            LatLng(51.33761317176963, 3.177505396306515)
        )
    } else {
        arrayListOf(LatLng(53.226148, 5.462884), LatLng(53.232173, 5.471746))
    }

    /**
     * Signal point for the current mode, read at call time like getSignalBearing.
     */
    private fun getDefaultSignalLatLng(): LatLng =
            if (isExternal) {
                LatLng(51.340696276865216, 3.175316713750363)
            } else {
                LatLng(53.229666, 5.468123)
            }

    /**
     * Bearing for every signal and incident test that does not fix its own: 75 in internal mode
     * and 170 in external. The speed-trap helper derives the reverse from it, giving 255 or 350.
     */
    private fun getSignalBearing() = if (isExternal) {
        170f
     } else {
        75f
    }

    /**
     * Sends the route request to RouteSaveCallback only, with no extra data.
     */
    private fun handleSimpleRoute(from: LatLng, to: LatLng) {
        AppConfig.getRouteApi(context).calculateRoute(CalculateRouteRequest(from.latitude, from.longitude, to.latitude, to.longitude), RouteSaveCallback(context))
    }

    /**
     * Builds the route request and gives SpeedTrapRouteCallback the signal position, the bearing
     * and its reverse, and the optional roadName, hmp and type. roadName and hmp are null when the
     * caller omits them.
     */
    private fun handleRouteWithSpeedTrap(
        from: LatLng,
        to: LatLng,
        signalLatLng: LatLng,
        bearing: Float,
        type: String = "",
        hmp: Float? = null,
        roadName: String? = null
    ) {
        // The reverse bearing is bearing + 180 with no wrap to the 0–360 range: 75 gives 255, but
        // 301 gives 481 and 186 gives 366.
        AppConfig.getRouteApi(context).calculateRoute(
                CalculateRouteRequest(from.latitude, from.longitude, to.latitude, to.longitude),
                SpeedTrapRouteCallback(
                        context,
                        signalLatLng.latitude,
                        signalLatLng.longitude,
                        bearing,
                        bearing + 180f,
                        roadName,
                        hmp,
                        type
                )
        )
    }

    /**
     * Same request shape as the speed-trap helper, but IncidentRouteCallback receives a single
     * bearing, the incident type and avoidanceInfo. Every caller except testSocratesAvoidance
     * leaves avoidanceInfo null.
     */
    private fun handleRouteWithIncident(
        from: LatLng,
        to: LatLng,
        incidentType: IncidentType,
        incidentLatLng: LatLng,
        bearing: Float,
        avoidanceInfo: ReportAvoidanceInfo? = null
    ) {
        AppConfig.getRouteApi(context).calculateRoute(
                CalculateRouteRequest(from.latitude, from.longitude, to.latitude, to.longitude),
                IncidentRouteCallback(
                        context,
                        incidentLatLng.latitude,
                        incidentLatLng.longitude,
                        bearing,
                        incidentType,
                        avoidanceInfo
                )
        )
    }

    /**
     * Keeps each label equal to the roadName its trajectory listener sends in the current mode, so
     * it must run after every mode change, as both mode listeners do.
     */
    private fun setTrajectControlText() {
        trajectControl1Btn.text = if (isExternal) "E40" else "A2"
        trajectControl2Btn.text = if (isExternal) "N9" else "A4"
        trajectControl3Btn.text = if (isExternal) "N115" else "A12"
    }
}
