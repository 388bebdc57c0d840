/*
 * Shows a dialog with resource-based body text and a close button that cancels it, using the
 * dialog_information_cvv_number layout. The content id is required and resolved in onCreate. The
 * button text id is optional, and when it is null the layout's own text stays.
 */
package app.dialogs.information

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.vtrafic.app.R

class InformationDialogCvvNumber(context: Context, contentResId: Int, cancelButtonTextResId: Int? = null) : Dialog(context) {

    private val contentResId: Int = contentResId
    private val cancelButtonTextResId: Int? = cancelButtonTextResId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_information_cvv_number)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // contentResId cannot be null, so the body text is always replaced from resources.
        informationDialogText?.text = context.getString(contentResId)

        cancelButtonTextResId?.let {
            informationDialogClose?.text = context.getString(it)
        }

        informationDialogClose?.setOnClickListener {
            cancel()
        }
    }

    override fun show() {
        // Only shown when attached to an Activity that is not finishing
        val activity = context as? Activity
        // With an application or other non-Activity context the call returns silently and nothing
        // appears.
        if (activity == null || activity.isFinishing) {
            return
        }

        super.show()
    }
}

// The layout's views, looked up by id.
private val android.app.Dialog.informationDialogText: android.widget.TextView? get() = findViewById(R.id.informationDialogText)
/**
 * Looked up on each access, so these are null until setContentView has run.
 */
private val android.app.Dialog.informationDialogClose: android.widget.TextView? get() = findViewById(R.id.informationDialogClose)
