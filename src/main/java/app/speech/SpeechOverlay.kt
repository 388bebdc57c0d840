/*
 * Shows a full-screen popup while speech recognition runs, with a pulsing circle, the live partial
 * transcript and a close button. onListeningStarted must run first, because it sets the lateinit
 * layout, popup and text field. onPartialText, dismiss and CircleResizeListener all rely on those
 * fields. Dismissing stops the recognizer, and the popup's dismiss listener then cancels the
 * pulse.
 */
package app.speech

import android.animation.ValueAnimator
import android.content.Context
import android.speech.SpeechRecognizer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.PopupWindow
import android.widget.TextView
import com.vtrafic.app.R
import h.a.e.speech2.SpeechToTextModel
import nl.talririx.R as TalririxR
import nl.talririx.views.nightmode.NightmodeButton
import nl.talririx.views.nightmode.NightmodeLinearLayout

class SpeechOverlay(private val context: Context, private val recognizer: SpeechRecognizer?) : SpeechToTextModel {
    lateinit var layout: View
    lateinit var popupWindow: PopupWindow
    lateinit var caughtText: TextView

    override fun onListeningStarted() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layout = inflater.inflate(R.layout.speech_recognition_overlay, null, false)

        var circle: NightmodeLinearLayout = layout.findViewById<NightmodeLinearLayout>(TalririxR.id.backCircle)!!
        var circleSize = circle.layoutParams.width

        // Pulses between the circle's inflated width and 600 pixels. With REVERSE and INFINITE
        // repeats it grows over 900 ms, then shrinks over the next 900 ms.
        val animator: ValueAnimator = ValueAnimator.ofInt(circleSize, 600);
        caughtText = layout.findViewById<TextView>(TalririxR.id.caughtText)!!

        popupWindow = PopupWindow(
            layout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0)

        val closeButton = layout.findViewById<NightmodeButton>(TalririxR.id.buttonClose)!!
        closeButton.setOnClickListener(ActionClickListener(this@SpeechOverlay))

        animator.setDuration(900);
        animator.repeatMode = ValueAnimator.REVERSE;
        animator.repeatCount = Animation.INFINITE;
        animator.addUpdateListener(CircleResizeListener(this@SpeechOverlay))
        // The animator repeats forever, so this is the only place where it is stopped.
        popupWindow.setOnDismissListener { animator.cancel() }
        animator.start();
    }

    override fun onListeningStopped() {
        dismiss()
    }

    fun dismiss() {
        // recognizer may be null; then only the popup closes.
        recognizer?.stopListening()
        popupWindow.dismiss()
    }

    override fun onPartialText(text: String) {
        caughtText.text = text
    }
}
