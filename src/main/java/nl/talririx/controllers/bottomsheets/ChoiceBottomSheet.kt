package nl.talririx.controllers.bottomsheets

import android.view.View
import android.widget.TextView

import com.vtrafic.app.R

import nl.talririx.fmcore.controllers.bottomsheets.base.BaseBottomSheet

/**
 * Bottom sheet offering two choices (such as "create profile" and "log in"). Tapping one closes
 * the sheet and runs its action.
 */
class ChoiceBottomSheet(
    private val firstChoice: String,
    private val secondChoice: String,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) : BaseBottomSheet() {

    /** For the fragment manager, which rebuilds a shown sheet; texts and actions are not kept (after a rotation the sheet closes). */
    constructor() : this("", "", {}, {})

    override fun getLayoutResourceId(): Int = R.layout.bottom_sheet_choice

    override fun init(contentView: View) {
        val firstButton = contentView.findViewById<TextView>(R.id.bottomSheetChoiceFirstButton)
        val secondButton = contentView.findViewById<TextView>(R.id.bottomSheetChoiceSecondButton)
        firstButton.text = firstChoice
        secondButton.text = secondChoice
        firstButton.setOnClickListener {
            dismissAllowingStateLoss()
            firstAction()
        }
        secondButton.setOnClickListener {
            dismissAllowingStateLoss()
            secondAction()
        }
    }
}
