package nl.talririx.controllers.fragments.maps

import nl.talririx.controllers.fragments.base.BaseFragment

/**
 * A screen that holds the map fragment as a child, with the parking layout (R.id.parkingMapLayout)
 * over it; the map fragment looks the parking views up through this parent.
 */
open class MainMapFragment : BaseFragment()
