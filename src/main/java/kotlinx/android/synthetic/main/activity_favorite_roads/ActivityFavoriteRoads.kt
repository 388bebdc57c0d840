// Stand-in for the kotlin-android-extensions compiler plugin's output (the synthetic view
// properties of the favourite roads screen, on an Activity), which Maven cannot generate.
package kotlinx.android.synthetic.main.activity_favorite_roads

import android.app.Activity
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.vtrafic.app.R
import nl.talririx.views.CountryPickerView
import nl.talririx.views.SearchLayout
import nl.talririx.views.ShadowBarLayout

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.toolbarActionClose: ActionMenuView get() = findViewById(R.id.toolbarActionClose)
val Activity.customSearch: SearchLayout get() = findViewById(R.id.customSearch)
val Activity.shadowBar: ShadowBarLayout get() = findViewById(R.id.shadowBar)
val Activity.favoriteRoadsRecyclerView: RecyclerView get() = findViewById(R.id.favoriteRoadsRecyclerView)
val Activity.countryPickerView: CountryPickerView get() = findViewById(R.id.countryPickerView)
