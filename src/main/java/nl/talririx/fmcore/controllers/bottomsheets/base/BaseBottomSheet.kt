/*
 * Base class for bottom-sheet dialogs whose subclasses supply a layout and set it up in init. The
 * sheet opens fully expanded and closes itself when dragged to collapsed or hidden. setupDialog
 * inflates the layout and compares the current orientation with the one kept in saved state. If
 * they differ, the show listener dismisses the sheet as soon as it appears. isShowing blocks a
 * second show until dismissal or a failed show.
 */
package nl.talririx.fmcore.controllers.bottomsheets.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.utils.AppUtils
import app.alert.OrientationUtils
import app.log.LogUtil

import nl.talririx.fmcore.R

abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    interface DismissListener {
        fun onDismiss()
    }

    companion object {
        private val TAG: String = BaseBottomSheet::class.java.simpleName
    }

    var dismissListener: DismissListener? = null
    /**
     * 0 means no orientation has been recorded yet. Otherwise it holds ORIENTATION_PORTRAIT or
     * ORIENTATION_LANDSCAPE.
     */
    private var currentOrientation = 0
    /**
     * Assigned in setupDialog, which runs before the dialog is shown, so the show listener can
     * read it.
     */
    private lateinit var bottomSheet: FrameLayout
    private var isShowing = false
    private var dismissOnNextShow = false
    private var lastKnownState: Int = 0

    private val onShowListener = DialogInterface.OnShowListener { di: DialogInterface? ->
        if (dismissOnNextShow) {
            // Orientation changed since the dialog was set up, close immediately
            dismissAllowingStateLoss()
        } else {
            // Expanding on show opens the sheet at full height instead of its peek height.
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    abstract fun getLayoutResourceId(): Int
    abstract fun init(contentView: View)
    open fun hide() {
        // Implemented in subclass
    }

    fun show(context: Context) {
        // For any other kind of context, nothing is shown.
        if (context is FragmentActivity) {
            show(context)
        }
    }

    fun show(fragmentActivity: FragmentActivity) {
        try {
            if (!isShowing) {
                isShowing = true
                show(fragmentActivity.supportFragmentManager, TAG)
            }
        } catch (e: Exception) {
            LogUtil.logError("Error while showing bottom sheet")
            // Cleared so that a later call can try again.
            isShowing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the orientation recorded before recreation, so setupDialog can tell that the
        // device was rotated.
        if (savedInstanceState?.containsKey("orientation") == true) {
            currentOrientation = savedInstanceState.getInt("orientation")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared so the same instance can be shown again.
        isShowing = false
        dismissListener?.onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Gives subclasses a hook each time the view is torn down.
        hide()
    }

    override fun onSaveInstanceState(out: Bundle) {
        super.onSaveInstanceState(out)
        out.putInt("orientation", currentOrientation)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView =
            LayoutInflater.from(context).inflate(getLayoutResourceId(), null)
        dialog.setContentView(contentView)
        init(contentView)

        // design_bottom_sheet is the Material container that holds the content. Its background is
        // removed so only the layout's own background shows.
        bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.background = null
        if (!shouldDimScreen()) {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                lastKnownState = newState
                when (newState) {
                    // Collapsed also dismisses, so the sheet is only ever fully expanded or
                    // closed.
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        val orientation = if (OrientationUtils.isPortrait(context)) {
            ORIENTATION_PORTRAIT
        } else {
            ORIENTATION_LANDSCAPE
        }
        // For example, if the sheet was saved as portrait and is now set up in landscape,
        // dismissOnNextShow becomes true and the sheet closes as soon as it is shown.
        if (currentOrientation != 0) {
            // Check if orientation has changed
            if (orientation != currentOrientation) {
                dismissOnNextShow = true
            }
        } else {
            // On a first setup in landscape, the peek height is set to 0 and the content is made
            // as tall as the screen. The listener runs on every layout and switches back to
            // WRAP_CONTENT if the device is in portrait.
            if (orientation == ORIENTATION_LANDSCAPE) {
                contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        behavior.peekHeight = 0
                        dialog.findViewById<View>(android.R.id.content)?.let {
                            it.layoutParams.height =
                                    if (OrientationUtils.isPortrait(context)) {
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    } else {
                                        AppUtils.getScreenHeight(dialog.context)
                                    }
                        }
                    }
                })
            }
        }
        // Stored after the comparison, so the next onSaveInstanceState records this orientation.
        currentOrientation = orientation
        dialog.setOnShowListener(onShowListener)
    }

    /**
     * Subclasses return false to keep the window behind the sheet undimmed.
     */
    protected open fun shouldDimScreen(): Boolean {
        return true
    }
}
