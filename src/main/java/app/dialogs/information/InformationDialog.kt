/*
 * Shows a one-button information dialog whose title, body and button text come either from string
 * resource ids or from plain strings given to the constructors. The constructors only store these
 * values in fields, and onCreate inflates the layout and copies them into the views. Dismissal
 * goes through a listener that hands the dialog to an optional callback.
 */
package app.dialogs.information

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.vtrafic.app.R

class InformationDialog : Dialog {
    var titleResId: Int? = null
    var contentResId: Int? = null
    var buttonTextResId: Int? = null
    var cancelButtonCallback: ((InformationDialog) -> Unit)? = null
    var titleString: String? = null
    var contentString: String? = null

    /**
     * In this form the title and content ids are resolved with context.getString in onCreate, and
     * a null buttonTitle keeps the layout's own button text.
     */
    constructor(context: Context, title: Int, content: Int, buttonTitle: Int? = null, cancelButtonCallback: ((InformationDialog) -> Unit)? = null) : super(context) {
        this.titleResId = title
        this.contentResId = content
        this.buttonTextResId = buttonTitle
        this.cancelButtonCallback = cancelButtonCallback


    }

    constructor(context: Context, title: String, content: String, buttonTitle: Int? = null, cancelButtonCallback: ((InformationDialog) -> Unit)? = null) : super(context) {
        this.titleString = title
        this.contentString = content
        this.buttonTextResId = buttonTitle
        this.cancelButtonCallback = cancelButtonCallback
    }

    // The forms with the defaults mask (bit 8: button title, bit 16: callback) that Java callers use.
    constructor(context: Context, title: Int, content: Int, buttonTitle: Int?, cancelButtonCallback: ((InformationDialog) -> Unit)?, mask: Int) :
        this(context, title, content, if (mask and 8 != 0) null else buttonTitle, if (mask and 16 != 0) null else cancelButtonCallback)

    /**
     * For example, mask 24 sets bits 8 and 16, so both buttonTitle and the callback become null,
     * while mask 0 passes them through unchanged.
     */
    constructor(context: Context, title: String, content: String, buttonTitle: Int?, cancelButtonCallback: ((InformationDialog) -> Unit)?, mask: Int) :
        this(context, title, content, if (mask and 8 != 0) null else buttonTitle, if (mask and 16 != 0) null else cancelButtonCallback)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_information)

        // Clears the window's default background, so only what the layout draws is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Each constructor sets only one of titleResId and titleString, and an empty title hides
        // the view with GONE so it takes no space.
        titleResId?.let {
            val title = context.getString(it)
            informationDialogTitle?.text = title
            informationDialogTitle?.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        titleString?.let { title ->
            informationDialogTitle?.text = title
            informationDialogTitle?.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        contentResId?.let {
            informationDialogText?.text = context.getString(it)
        }

        // If both content fields were set, the plain string is applied last and wins.
        contentString?.let { content ->
            informationDialogText?.text = content
        }

        buttonTextResId?.let {
            informationDialogClose?.text = context.getString(it)
        }

        informationDialogClose?.setOnClickListener {
            cancel()
        }

        // Runs on every dismissal path, including the close button's cancel(). cancel() is reached
        // here only when no callback is set, because a set callback returns Unit, which is never
        // null.
        setOnDismissListener {
            val callback = cancelButtonCallback
            if (callback == null || callback(this) == null) {
                cancel()
            }
        }
    }

    /**
     * A finishing Activity skips showing, so no window opens on a closing screen; any other
     * context, Activity or not, shows normally.
     */
    override fun show() {
        val activity = context as? Activity
        if (activity != null) {
            if (activity.isFinishing) {
                return
            }
            super.show()
        } else {
            super.show()
        }
    }
}

// The layout's views, looked up by id.
private val Dialog.informationDialogTitle: android.widget.TextView? get() = findViewById(R.id.informationDialogTitle)
/**
 * Each access calls findViewById again and yields null before setContentView runs, so the uses in
 * onCreate go through safe calls.
 */
private val Dialog.informationDialogText: android.widget.TextView? get() = findViewById(R.id.informationDialogText)
private val Dialog.informationDialogClose: android.widget.TextView? get() = findViewById(R.id.informationDialogClose)
