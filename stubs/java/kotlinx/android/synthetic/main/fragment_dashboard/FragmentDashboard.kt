// Stand-in for the kotlin-android-extensions compiler plugin's output (the synthetic view
// properties of the dashboard layout), which Maven cannot generate.
package kotlinx.android.synthetic.main.fragment_dashboard

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vtrafic.app.R
import nl.talririx.views.SmileyView

val Fragment.smileyView: SmileyView? get() = view?.findViewById(R.id.smileyView)

val Fragment.pullToRefreshFragmentDashboard: SwipeRefreshLayout get() = requireView().findViewById(R.id.pullToRefreshFragmentDashboard)
