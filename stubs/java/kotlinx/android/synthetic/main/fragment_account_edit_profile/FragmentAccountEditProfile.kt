// Stand-in for the kotlin-android-extensions compiler plugin's output (the synthetic view
// properties of layout fragment_account_edit_profile), which Maven cannot generate.
package kotlinx.android.synthetic.main.fragment_account_edit_profile

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.vtrafic.app.R
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.nightmode.NightmodeCircleImageView
import nl.talririx.views.nightmode.NightmodeEditText

val Fragment.accountEditProfileHeaderFrameLayout: FrameLayout get() = requireView().findViewById(R.id.accountEditProfileHeaderFrameLayout)!!
val Fragment.accountEditProfileHeaderPhoto: NightmodeCircleImageView get() = requireView().findViewById(R.id.accountEditProfileHeaderPhoto)!!
val Fragment.accountEditProfileHeaderText: NightmodeTextView get() = requireView().findViewById(R.id.accountEditProfileHeaderText)!!
val Fragment.accountEditProfileNameTvPlaceholder: NightmodeTextView get() = requireView().findViewById(R.id.accountEditProfileNameTvPlaceholder)!!
val Fragment.accountEditProfileNameEt: NightmodeEditText get() = requireView().findViewById(R.id.accountEditProfileNameEt)!!
val Fragment.accountEditProfileNameCancel: NightmodeImageView get() = requireView().findViewById(R.id.accountEditProfileNameCancel)!!
val Fragment.accountEditProfileEmailTvPlaceholder: NightmodeTextView get() = requireView().findViewById(R.id.accountEditProfileEmailTvPlaceholder)!!
val Fragment.accountEditProfileEmailEt: NightmodeEditText get() = requireView().findViewById(R.id.accountEditProfileEmailEt)!!
val Fragment.accountEditProfileEmailCancel: NightmodeImageView get() = requireView().findViewById(R.id.accountEditProfileEmailCancel)!!
val Fragment.accountEditProfileDobTvPlaceholder: NightmodeTextView get() = requireView().findViewById(R.id.accountEditProfileDobTvPlaceholder)!!
val Fragment.accountEditProfileGenderMale: NightmodeTextView get() = requireView().findViewById(R.id.accountEditProfileGenderMale)!!
val Fragment.accountEditProfileGenderFemale: NightmodeTextView get() = requireView().findViewById(R.id.accountEditProfileGenderFemale)!!
val Fragment.accountEditProfileMembershipDivider: View get() = requireView().findViewById(R.id.accountEditProfileMembershipDivider)!!
val Fragment.accountEditProfileMembershipLayout: LinearLayout get() = requireView().findViewById(R.id.accountEditProfileMembershipLayout)!!
val Fragment.accountEditProfileMembershipTvPlaceholder: NightmodeTextView get() = requireView().findViewById(R.id.accountEditProfileMembershipTvPlaceholder)!!
