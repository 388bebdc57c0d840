// Stand-in for the kotlin-android-extensions compiler plugin's output (the synthetic view
// properties of the settings multi-check list, on a View), which Maven cannot generate.
package kotlinx.android.synthetic.main.view_settings_multi_check.view

import android.view.View
import android.widget.LinearLayout
import com.vtrafic.app.R

val View.main: LinearLayout get() = findViewById<LinearLayout>(R.id.main)!!
