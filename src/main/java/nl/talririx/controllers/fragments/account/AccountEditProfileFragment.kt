/*
 * Shows the signed-in account's profile (photo, first name, email, gender, membership ID,
 * birthday) and lets the user edit it. onStart loads the account into currentUserAccount, and
 * onResume then fills every view from it and attaches the listeners. Name and email each switch
 * between a placeholder text view and an edit text, and run their save action when the edit text
 * loses focus. Photo results arrive in onActivityResult, become a bitmap and go to the fullscreen
 * image screen. Gender changes go straight to the account, and a failed save reverts the buttons
 * and shows a dialog.
 */
package nl.talririx.controllers.fragments.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView.OnEditorActionListener
import androidx.core.content.ContextCompat
import com.vtrafic.app.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.android.synthetic.main.fragment_account_edit_profile.*
import nl.talririx.controllers.activities.profileimage.ProfileImageFullscreenActivity
import app.dialogs.information.InformationDialog
import nl.talririx.controllers.fragments.base.BaseFragment
import app.account2.BirthdayClickListener
import app.account2.EmailSaveAction
import app.account2.FirstNameSaveAction
import app.account2.ProfileHeaderPhotoClickListener
import app.account2.ProfileHeaderPhotoPickListener
import nl.talririx.fmcore.data.model.StringParam
import app.utils.LoggerProvider
import app.user.profile.UserProfile as UserAccount
import app.navigation.status.StatusListener
import app.state.DriveSession
import app.log.LogExtensionsKt.logError
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import h.a.e.account.AccountProvider
import nl.talririx.models.data.users.TouringUserAccount
import nl.talririx.models.enums.Gender
import app.alerts.AppPreferences
import app.alerts.ColorUtils
import app.alerts.KeyboardFocus
import nl.talririx.views.nightmode.NightmodeEditText
import unnamed.GenderClickListener

/**
 * Controller to manage and display a page where a user can edit their Profile information.
 */
class AccountEditProfileFragment : BaseFragment() {

  /**
   * Holds the last non-camera result intent that carried data; the shown code only writes it.
   */
  var setPictureIntent: Intent? = null
    /**
     * True from the end of onResume until onPause; the focus-loss handler runs a field's save
     * action only while this is true, so fields losing focus while paused are not saved.
     */
    var showErrors = true

    // vars
    lateinit var currentUserAccount: UserAccount

    override fun getPageTitle(): String {
        return getString(R.string.edit_profile)
    }

    // UI Actions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_edit_profile, container, false)
    }

    /**
     * The provider is asked twice, once for the null check and once for the value that is stored.
     */
    override fun onStart() {
        super.onStart()
        if (AccountProvider.getAccount(context) == null) {
            activity?.finish()
        } else {
            // Assigned here because onStart runs before onResume, which reads currentUserAccount
            // without checking it.
            currentUserAccount = AccountProvider.getAccount(context)
        }
    }

    // Main UI

    override fun onResume() {
        // The picture comes from a fresh provider lookup, not from currentUserAccount, and the
        // same drawable is used for day and night mode.
        super.onResume()
        // Initialise Header
        // profileImage
        AccountProvider.getAccount(context)?.profilePicture?.let {
            accountEditProfileHeaderPhoto.setDayTimeDrawable(
                it
            )
            accountEditProfileHeaderPhoto.setNightTimeDrawable(
                it
            )
        }

        // profileImageAdd
        accountEditProfileHeaderText.setOnClickListener(ProfileHeaderPhotoClickListener(this))

        // profileImage & profileImageAdd
        accountEditProfileHeaderFrameLayout.setOnClickListener(
            ProfileHeaderPhotoPickListener(
                this
            )
        )

        // Initialise Name
        setUpTextEditViews(
            accountEditProfileNameTvPlaceholder,
            accountEditProfileNameEt,
            accountEditProfileNameCancel,
            currentUserAccount.firstName ?: getString(R.string.unknown),
            FirstNameSaveAction(this)
        )

        // Initialise Email field
        val userEmailString =
            if (Patterns.EMAIL_ADDRESS.matcher(
                    currentUserAccount.userName
                ).matches()
            ) currentUserAccount.userName else getString(R.string.unknown)

        // The email row shows the user name only if it matches Android's email pattern; a user
        // name like "driver42" shows the unknown string instead.
        setUpTextEditViews(
            accountEditProfileEmailTvPlaceholder,
            accountEditProfileEmailEt,
            accountEditProfileEmailCancel,
            userEmailString,
            EmailSaveAction(this)
        )


        // Initialise Gender
        accountEditProfileGenderMale.setOnClickListener(GenderClickListener(0, this))
        // Gender comes from the account as an int that indexes Gender.values(), so it must be a
        // valid ordinal. Passing save as false only updates the buttons.
        accountEditProfileGenderFemale.setOnClickListener(GenderClickListener(1, this))
        setGender(Gender.values()[currentUserAccount.gender], false)

        // Initialise Membership ID
        currentUserAccount.let { accountValue ->

            // Membership Layout
            if (accountValue is TouringUserAccount) {

                // Membership layout visibility
                accountEditProfileMembershipLayout.visibility = View.VISIBLE
                // These rows are made visible only for TouringUserAccount; for other accounts they
                // keep the visibility set in the layout.
                accountEditProfileMembershipDivider.visibility = View.VISIBLE

                // Membership ID
                val membershipString =
                    if (accountValue.membershipId != null) accountValue.membershipId else getString(
                        R.string.unknown
                    )
                accountEditProfileMembershipTvPlaceholder.text = membershipString
            }
        }

        // Initialise Birthday
        val maximumDate = Calendar.getInstance()
        // This is Calendar.set(year, month, date): 1990, January, day 0. A lenient calendar rolls
        // day 0 back to 31 December 1989 and keeps the current time of day. The result becomes the
        // latest date offered for the birthday.
        maximumDate[1990, 0] = 0
        val tempMaximum = maximumDate.time

        val birthdayString: String =
            if (currentUserAccount.birthday != null) {
                val simpledateformat =
                    SimpleDateFormat("dd-MM-yyyy")
                // The date is formatted in UTC so the shown day does not shift with the device
                // time zone, e.g. "05-03-1985".
                simpledateformat.timeZone = TimeZone.getTimeZone("UTC")
                simpledateformat.format(currentUserAccount.birthday)
            } else {
                getString(R.string.unknown)
            }

        accountEditProfileDobTvPlaceholder.text =
            birthdayString
        // The listener gets the shown string, which may be the unknown text rather than a date,
        // together with the maximum date.
        accountEditProfileDobTvPlaceholder.setOnClickListener(
            BirthdayClickListener(
                this,
                birthdayString,
                tempMaximum
            )
        )

        // If logged in with Google or Facebook, disable email editing.
        if (AppPreferences.getBoolean(
                context,
                AppPreferences.fmProIsGoogleLogin
            ) || AppPreferences.getBoolean(
                context,
                AppPreferences.fmProIsFacebookLogin
            )
        ) {
            // These calls come after setUpTextEditViews, because attaching a click listener makes
            // an Android view clickable again. Each colour change is followed by updateNightmode
            // so the grey takes effect for the current drive-session mode.
            accountEditProfileEmailEt.isClickable = false
            accountEditProfileEmailEt.dayTimeTextColor =
                ContextCompat.getColor(accountEditProfileEmailEt.context, R.color.light_grey)
            accountEditProfileEmailEt.updateNightmode(DriveSession.serviceRunning)
            accountEditProfileEmailEt.nightTimeTextColor = accountEditProfileEmailEt.context.getColor(R.color.light_grey)
            accountEditProfileEmailEt.updateNightmode(DriveSession.serviceRunning)

            accountEditProfileEmailTvPlaceholder.isClickable = false
            accountEditProfileEmailTvPlaceholder.overrideTextColor = accountEditProfileEmailTvPlaceholder.context.getColor(
                R.color.light_grey
            )
            // Redraws the placeholder so the override colour shows at once.
            accountEditProfileEmailTvPlaceholder.invalidate()
        }
        // Re-enables saving on focus loss now that the listeners are in place.
        showErrors = true
    }

    /**
     * When showing the text views or edit bar, pass the appropriate strings and UI elements.
     */
    private fun setUpTextEditViews(
        textPlaceholder: NightmodeTextView,
        editTextLayout: NightmodeEditText,
        cancel: NightmodeImageView,
        text: String,
        callback: () -> Unit
    ) {
        // Update text
        textPlaceholder.text = text
        // Tapping the placeholder swaps it for the edit text; see EditRevealListener.
        textPlaceholder.setOnClickListener(
            EditRevealListener(
                text,
                editTextLayout,
                cancel,
                textPlaceholder
            )
        )

        // Initialise Edit Text
        editTextLayout.setText(text)
        // Sets the keyboard's action key to Done; the editor listener below treats Done as
        // finishing the edit.
        editTextLayout.imeOptions = EditorInfo.IME_ACTION_DONE
        editTextLayout.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                editTextLayout.clearFocus()
                textPlaceholder.text = editTextLayout.text?.trim().toString()
                textPlaceholder.visibility = View.VISIBLE
                editTextLayout.visibility = View.GONE
                cancel.visibility = View.GONE
                clearFocus()
                if (showErrors) callback()
            }
        }

        // Done only clears focus, which fires the focus listener below and therefore the save.
        // Returning true marks the action as consumed.
        editTextLayout.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            var actionHandled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editTextLayout.clearFocus()
                actionHandled = true
            }
            actionHandled
        })

        // This listener replaces the one set above and is the one that stays active. Losing focus
        // copies the trimmed text into the placeholder, for example "  abc " becomes "abc". It
        // then swaps the placeholder back in, hides the cancel button and keyboard, and runs the
        // save action if showErrors allows.
        editTextLayout.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus -> if (!hasFocus) { editTextLayout.clearFocus()
                textPlaceholder.text = editTextLayout.text?.trim().toString()
                textPlaceholder.visibility = View.VISIBLE
                editTextLayout.visibility = View.GONE
                cancel.visibility = View.GONE
                clearFocus()
                if (showErrors) callback()
        }
        }

        // The cancel icon only empties the edit text; focus and saving are left to the listeners
        // above.
        cancel.setOnClickListener(ClearFieldListener(editTextLayout))
    }

    /**
     * Shows the edit text and cancel button in place of the placeholder, opens the keyboard on the
     * edit text, and puts the caret after the last character.
     */
    internal class EditRevealListener(
        text: String,
        private val editText: NightmodeEditText,
        private val cancelButton: NightmodeImageView,
        private val textView: NightmodeTextView,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            editText.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            textView.visibility = View.GONE
            KeyboardFocus.focusAndShowKeyboard(editText)
            // For text of length 5 the selection is set to 5, so typing continues at the end.
            editText.text?.length?.let { editText.setSelection(it) }
        }

    }

    /**
     * Empties the field only if its trimmed content is not empty; a field holding only spaces such
     * as "   " is left as it is.
     */
    internal class ClearFieldListener(private val editText: NightmodeEditText): View.OnClickListener {
        override fun onClick(v: View?) {
            val text = editText.text
            if (text?.trim().toString().length > 0) {
                editText.setText("")
            }
        }

    }

    /**
     * Clears focus from the view recorded in KeyboardFocus and hides the soft keyboard through its
     * window token. get() may return null, in which case nothing is hidden. The shared reference
     * is reset to null in every case.
     */
    private fun clearFocus() {
        val focusedView = KeyboardFocus.focusedView

        if (focusedView != null) {
            focusedView.get()?.let { view ->
                view.clearFocus()
                val inputManager =
                    view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        KeyboardFocus.focusedView = null
    }

    /**
     * User has to pick an image, pass it on to the image Crop screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A camera request with RESULT_OK reads the image from ColorUtils.cameraImageUri. Any
        // other result that carries data, including other request codes, is treated as a picked
        // image.
        super.onActivityResult(requestCode, resultCode, data)

        // Result of Camera
        if (ColorUtils.REQUEST_CAMERA == requestCode && resultCode == Activity.RESULT_OK) {
            try {
                val bitmap: Bitmap? = MediaStore.Images.Media.getBitmap(
                    context?.contentResolver, ColorUtils.cameraImageUri
                )

                if (bitmap != null) {
                    // Open crop screen
                    openCropFragment(bitmap)

                    // Clean up: Delete original image
                    ColorUtils.cameraImageUri.path?.let {
                        val file = File(it)
                        if (file.exists()) {
                            // The camera file is deleted only after a bitmap was loaded and the
                            // crop screen was opened; if the bitmap is null the file is kept.
                            file.delete()
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // A failed read is printed and logged only; the user sees no message.
                logError(this, "[ProfilePicture] IOException: " + e.message)
            }
        }
        else {
            data?.let {
                setPictureIntent = it

                ColorUtils.getBitmapFromIntent(context, data)?.let { bmp ->
                    openCropFragment(bmp)
                }
            }
        }
    }

    /**
     * The pending image is stored in a static field of ProfileImageFullscreenActivity before
     * navigating, so the destination can read it there.
     */
    private fun openCropFragment(bitmap: Bitmap) {
        ProfileImageFullscreenActivity.pendingImage =
            ColorUtils.createPendingImage(context, bitmap)
        LoggerProvider.AppUtils.safeNavigate(
            androidx.navigation.fragment.NavHostFragment.findNavController(this), androidx.navigation.ActionOnlyNavDirections(
                R.id.action_accountEditProfileFragment_to_profileImageFullscreenActivity
            )
        )
    }

    // Gender

    fun setGender(gender: Gender, save: Boolean) {
        // Selected buttons get white text and unselected ones the primary button colour;
        // UNSPECIFIED leaves both unselected.
        when (gender) {
            Gender.MALE -> {
                accountEditProfileGenderMale.isSelected = true
                accountEditProfileGenderFemale.isSelected = false

                accountEditProfileGenderMale.setDayTimeTextColor(android.R.color.white)
                accountEditProfileGenderMale.setNightTimeTextColor(android.R.color.white)

                accountEditProfileGenderFemale.setDayTimeTextColor(R.color.primaryButtonColor)
                accountEditProfileGenderFemale.setNightTimeTextColor(R.color.primaryButtonColor)
            }
            Gender.FEMALE -> {
                accountEditProfileGenderMale.isSelected = false
                accountEditProfileGenderFemale.isSelected = true

                accountEditProfileGenderMale.setDayTimeTextColor(R.color.primaryButtonColor)
                accountEditProfileGenderMale.setNightTimeTextColor(R.color.primaryButtonColor)

                accountEditProfileGenderFemale.setDayTimeTextColor(android.R.color.white)
                accountEditProfileGenderFemale.setNightTimeTextColor(android.R.color.white)
            }
            Gender.UNSPECIFIED -> {
                accountEditProfileGenderMale.isSelected = false
                accountEditProfileGenderFemale.isSelected = false

                accountEditProfileGenderMale.setDayTimeTextColor(R.color.primaryButtonColor)
                accountEditProfileGenderMale.setNightTimeTextColor(R.color.primaryButtonColor)

                accountEditProfileGenderFemale.setDayTimeTextColor(R.color.primaryButtonColor)
                accountEditProfileGenderFemale.setNightTimeTextColor(R.color.primaryButtonColor)
            }
        }

        // Save user's gender preference.
        if (save) {
            // Sends the enum's ordinal to the account. The callback logs an event with the success
            // flag and the key "gender".
            currentUserAccount.setGender(gender.ordinal, object : StatusListener {
                override fun onStatusChanged(success: Boolean, statusCode: Int, errorMessage: String) {
                    // Log the result.
                    LoggerProvider.AppUtils.logFlurryEventWithParams(
                        "account - profiel wijzigen", StringParam(
                            "success",
                            if (success) "true" else "false"
                        ), StringParam("key", "gender")
                    )

                    // Hm. Did our save operation go wrong?
                    // Update our preference back to the last one.
                    if (!success) {
                        // On failure the buttons are reset from currentUserAccount.gender, on the
                        // basis that a failed save left that value unchanged. The check skips view
                        // access if the fragment's view is already gone when the callback arrives.
                        if (view != null) setGender(Gender.values()[currentUserAccount.gender], false)

                        // Notify the user of the error.
                        showFieldErrorDialog(this@AccountEditProfileFragment, R.string.gender)
                    }
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun showFieldErrorDialog(inputFragment: AccountEditProfileFragment, titleRes: Int) {
            // Shows nothing if the fragment is no longer added. Otherwise the message is built
            // from the error string with the field's title filled in.
            if (inputFragment.isAdded) {
                inputFragment.context?.let {
                    InformationDialog(
                        it,
                        inputFragment.getString(R.string.oops),
                        inputFragment.getString(
                            R.string.error_updating_user_field,
                            inputFragment.getString(titleRes)
                        )
                    ).show()
                }
            }
        }

        @JvmStatic
        fun setNameToDefault(inputFragment: AccountEditProfileFragment) {
            // Restores both the placeholder and the edit text to the account's stored first name.
            inputFragment.accountEditProfileNameTvPlaceholder.text =
                inputFragment.currentUserAccount.firstName
            inputFragment.accountEditProfileNameEt.setText(inputFragment.currentUserAccount.firstName)
        }

        @JvmStatic
        fun setEmailFieldsToDefault(inputFragment: AccountEditProfileFragment) {
            // If the user name is not an email address, this clears both views to an empty string,
            // whereas onResume shows the unknown text in that case.
            inputFragment.accountEditProfileEmailTvPlaceholder.text =
                if(Patterns.EMAIL_ADDRESS.matcher(
                        inputFragment.currentUserAccount.userName
                    ).matches()
                ) inputFragment.currentUserAccount.userName else ""
            inputFragment.accountEditProfileEmailEt.setText(
                if(Patterns.EMAIL_ADDRESS.matcher(
                        inputFragment.currentUserAccount.userName
                    ).matches()
                ) inputFragment.currentUserAccount.userName else ""
            )

        }

        fun setGenderForFragment(
            inputFragment: AccountEditProfileFragment,
            gender: Gender,
            save: Boolean
        ) {
            inputFragment.setGender(gender, save)
        }
    }

    override fun onPause() {
        super.onPause()
        // From here until the next onResume, focus changes no longer run the save actions.
        showErrors = false
    }
}
