package nl.talririx.controllers.fragments.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.AppConfig
import com.vtrafic.app.R
import nl.talririx.controllers.fragments.base.BaseFragment

/**
 * A screen that holds the map fragment as a child, with the parking layout (R.id.parkingMapLayout)
 * over it; the map fragment looks the parking views up through this parent.
 */
open class MainMapFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_main_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map, from the configuration.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.mainMapFragmentContainer, AppConfig.getInstance().mapFragment).commit()
        }
    }
}
