/*
 * Runs a full-screen spoken reporting dialog that asks up to three questions in turn, reads each
 * one aloud with TextToSpeech and then listens for the answer through SpeechToTextManager. Each
 * speakAndDisplay method sets currentQuestion, puts the question in the title and passes that text
 * to speakAndRequestSTT. The TextToSpeech init and utterance callbacks then hand over to
 * toggleSpeechToText once speaking ends. The speech manager reports back through the
 * SpeechToTextModel callbacks, which flip isListening, recolour the inner circle and start or
 * cancel the pulse animator. The second and third questions need reportBundle with a type and
 * otherwise fall back to the first, and repeatCurrentQuestion asks again whatever currentQuestion
 * holds.
 */
package nl.talririx.controllers.fragments.synodex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.utils.AppUtils
import app.language.Language
import app.alert.OrientationUtils
import app.synodex.SpeechResultHandler
import app.report.query.ReportQuery as ReportBundle
import h.a.e.speech2.SpeechToTextManager
import h.a.e.speech2.SpeechToTextModel
import app.language2.LanguageManager
import app.alerts.KeyboardFocus
import com.vtrafic.app.R as AppR
import nl.talririx.R
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.views.nightmode.NightmodeLinearLayout
import java.util.Collections

class SynoDexMainDialogFragment() : DialogFragment(), SpeechToTextModel {
    /**
     * Set by the location constructor or restored from saved state; being lateinit, any read
     * before either of these throws.
     */
    internal lateinit var reportLocation: Location
    /**
     * Read by the second and third questions: its type names the report and its distance picks the
     * direction wording. While it or its type is null, those questions fall back to the first.
     */
    internal var reportBundle: ReportBundle? = null
    /**
     * Replaced with a new engine for every question by speakAndRequestSTT and released in
     * onDestroyView.
     */
    private var tts: TextToSpeech? = null
    private var sttManager: SpeechToTextManager? = null
    /**
     * Changed only by onListeningStarted and onListeningStopped, so toggleSpeechToText stops or
     * starts according to what the speech manager last reported.
     */
    private var isListening: Boolean = false
    private var valueAnimator: ValueAnimator? = null
    /**
     * Index of the question being asked: 0 what to report, 1 direction, 2 report type;
     * speakOutCurrentQuestion ignores any other value.
     */
    internal var currentQuestion: Int = 0
    /**
     * String resource ids of ten sample phrases, three of which are shown under the first question
     * in portrait.
     */
    private val synoDexExamples = intArrayOf(
        AppR.string.synodex_example_1, AppR.string.synodex_example_2,
        AppR.string.synodex_example_3, AppR.string.synodex_example_4, AppR.string.synodex_example_5,
        AppR.string.synodex_example_6, AppR.string.synodex_example_7, AppR.string.synodex_example_8,
        AppR.string.synodex_example_9, AppR.string.synodex_example_10
    )

    /**
     * The framework recreates fragments through the no-argument constructor, so the location set
     * here survives recreation only through onSaveInstanceState.
     */
    constructor(location: Location) : this() {
        reportLocation = location
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, AppR.style.FullScreenDialogFragment)

        // Brings back reportLocation when the fragment is recreated without going through the
        // location constructor.
        if (savedInstanceState != null) {
            val location = savedInstanceState.getParcelable<Location>(KeyReportLocation)
            if (location != null)
                reportLocation = location
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background means only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(AppR.layout.fragment_synodex_main, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops an active recognition before the views it updates go away; the engine is shut down
        // and cleared so the next question builds a fresh one.
        if (isListening) {
            sttManager?.stopListening()
        }
        tts?.shutdown()
        tts = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Requires reportLocation to be initialised, because reading the lateinit property here
        // throws otherwise.
        outState.putParcelable(KeyReportLocation, reportLocation)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.logFlurryEventNoParams("Speech Report - Show Speech Report Page - Tapped")

        // Action 0 is the cancel button and action 1 the pulsing circle that toggles listening.
        requireView().findViewById<Button>(R.id.btnCancelSynoDex).setOnClickListener(ButtonClickListener(0, this))
        requireView().findViewById<NightmodeLinearLayout>(R.id.backCircle).setOnClickListener(ButtonClickListener(1, this))

        //setup animator
        valueAnimator = ValueAnimator.ofInt(requireView().findViewById<LinearLayout>(R.id.backCircle).layoutParams.width, 400).apply {
            // Cancelling the pulse resets the circle to 92 dp square; at a density of 2.0 that is
            // 184 px for both width and height.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator?) {
                    super.onAnimationCancel(animation)

                    this@SynoDexMainDialogFragment.view?.findViewById<LinearLayout>(R.id.backCircle)?.apply {
                        val layoutParams = this.layoutParams
                        layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92f, this@SynoDexMainDialogFragment.resources.displayMetrics).toInt()
                        layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92f, this@SynoDexMainDialogFragment.resources.displayMetrics).toInt()
                        this.layoutParams = layoutParams
                    }
                }
            })
        }
        val backCircle = requireView().findViewById<NightmodeLinearLayout>(R.id.backCircle)
        // Animates from the circle's width at setup time to 400 px and back, 900 ms each way, with
        // no end until onListeningStopped cancels it; every frame goes to PulseAnimationListener.
        valueAnimator?.apply {
            duration = 900
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(PulseAnimationListener(backCircle))
        }

        // Starts the dialog with the question selected by currentQuestion, which is 0 on a fresh
        // fragment.
        speakOutCurrentQuestion(false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            val location = savedInstanceState.getParcelable<Location>(KeyReportLocation)
            if (location != null)
                reportLocation = location
        }
    }

    /**
     * Called by the speech manager; a blue inner circle and a running pulse show that speech is
     * being captured.
     */
    override fun onListeningStarted() {
        isListening = true

        context?.apply {
            requireView().findViewById<LinearLayout>(R.id.innerCircle).setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(this, AppR.drawable.circle_blue))
        }
        valueAnimator?.start()
    }

    /**
     * A red circle and a cancelled animator mark the idle state, and the cancel listener shrinks
     * the circle back to its resting size.
     */
    override fun onListeningStopped() {
        isListening = false

        context?.apply {
            requireView().findViewById<LinearLayout>(R.id.innerCircle).setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(this, AppR.drawable.circle_red))
        }
        valueAnimator?.cancel()
    }

    /**
     * Shows recognised words in the title while the user is still speaking, replacing the question
     * text.
     */
    override fun onPartialText(text: String) {
        view?.findViewById<TextView>(R.id.title)?.apply {
            this.text = text
        }
    }

    /**
     * Entry point for repeatCurrentQuestion. It chooses the question method from currentQuestion
     * and passes on whether the no-answer prompt should replace the question.
     */
    private fun speakOutCurrentQuestion(noAnswerReceived: Boolean) {
        when (currentQuestion) {
            0 -> speakAndDisplayWhatToReportQuestion(noAnswerReceived)
            1 -> speakAndDisplayDirectionQuestion(noAnswerReceived)
            2 -> speakAndDisplayReportTypeQuestion(noAnswerReceived)
        }
    }

    /**
     * Reached from the circle button and after speech output ends. Starting builds a new
     * SpeechToTextManager each time; if the fragment has no activity, sttManager becomes null and
     * no speech is requested.
     */
    private fun toggleSpeechToText() {
        if (isListening) {
            sttManager?.stopListening()
        } else {
            // Hide the soft keyboard of the currently focused view before listening
            val focusedView = KeyboardFocus.focusedView?.get()
            if (focusedView != null) {
                focusedView.clearFocus()
                val inputMethodManager = focusedView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            KeyboardFocus.focusedView = null

            sttManager = activity?.let {
                val speechResultHandler = SpeechResultHandler(this)
                SpeechToTextManager(it, this, speechResultHandler)
            }
            sttManager?.requestSpeech()
        }
    }

    /**
     * Releases the previous engine, then creates a new TextToSpeech for the app's resolved
     * language. Its TtsInitListener speaks textToSpeak and then hands over to listening. Without a
     * context nothing is spoken or listened for.
     */
    private fun speakAndRequestSTT(textToSpeak: String) {
        tts?.shutdown()
        tts = null
        context?.apply {
            val currentLocaleAsLanguage = LanguageManager.instance.resolveLocale(this)
            val isAvailable = tts?.isLanguageAvailable(currentLocaleAsLanguage.locale)
            if (isAvailable in listOf(TextToSpeech.LANG_AVAILABLE, TextToSpeech.LANG_COUNTRY_AVAILABLE,
                    TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE, TextToSpeech.LANG_MISSING_DATA)) {
                toggleSpeechToText()
            } else {
                tts = TextToSpeech(context, TtsInitListener(currentLocaleAsLanguage, this@SynoDexMainDialogFragment, textToSpeak))
            }
        }
    }

    /**
     * Shows and speaks the first question, or the no-answer prompt when the last answer was not
     * understood; everything here, speaking included, is skipped if the view or the title is gone.
     */
    internal fun speakAndDisplayWhatToReportQuestion(noAnswerReceived: Boolean = false) {
        currentQuestion = 0

        view?.findViewById<TextView>(R.id.title)?.apply {
            this.text = getString(if (noAnswerReceived) AppR.string.synodex_no_answer_received else AppR.string.synodex_question_what_do_you_want_to_report)
            // Lets the title shrink from 26 down to 1 in steps of 1 so long prompts fit; the last
            // argument 1 is TypedValue.COMPLEX_UNIT_DIP.
            androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view?.findViewById<TextView>(R.id.title)!!, 1, 26, 1, 1)

            // The example list is only filled in portrait; in landscape those views keep whatever
            // they held before.
            if (OrientationUtils.isPortrait(this@SynoDexMainDialogFragment.context)) {
                androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view?.findViewById<TextView>(R.id.synoDexExamples)!!, 1, 26, 1, 1)

                requireView().findViewById<TextView>(R.id.txtInfoHeader).apply {
                    text = getString(AppR.string.synodex_for_example)
                }
                // Each pick is checked against the ones already drawn, so the three examples shown
                // all differ.
                val randomValue = IntArray(3)
                repeat(3) {
                    randomValue[it] = getRandomExampleValue(randomValue)
                }
                requireView().findViewById<TextView>(R.id.txtInfoHeader).apply {
                    text = getString(AppR.string.synodex_for_example)
                }
                requireView().findViewById<TextView>(R.id.synoDexExamples).apply {
                    text = getString(randomValue[0]) + "\n" +
                            getString(randomValue[1]) + "\n" +
                            getString(randomValue[2])
                }

            }

            // Only the title is spoken; the examples are shown but not read out.
            speakAndRequestSTT(this.text.toString())
        }
    }

    /**
     * Second question: names the report type from reportBundle and asks whether it is in the
     * user's own direction.
     */
    internal fun speakAndDisplayDirectionQuestion(noAnswerReceived: Boolean = false) {
        currentQuestion = 1

        val type = this.reportBundle?.type
        val title = if (type != null) view?.findViewById<TextView>(R.id.title) else null
        // Without a type or a title view there is nothing to name, so the flow restarts at the
        // first question, which sets currentQuestion back to 0.
        if (type != null && title != null) {
            title.apply {
                this.text = if (noAnswerReceived) {
                    getString(AppR.string.synodex_no_answer_received)
                } else {
                    getString(AppR.string.synodex_question_type_on_own_direction, getString(ReportType.fromTypeId(type.code).stringRes))
                }
                androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view?.findViewById<TextView>(R.id.title)!!, 1, 26, 1, 1)

                if (OrientationUtils.isPortrait(this@SynoDexMainDialogFragment.context)) {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view?.findViewById<TextView>(R.id.synoDexExamples)!!, 1, 26, 1, 1)

                    requireView().findViewById<TextView>(R.id.txtInfoHeader).apply {
                        text = getString(AppR.string.synodex_answer)
                    }
                    requireView().findViewById<TextView>(R.id.synoDexExamples).apply {
                        // A fixed two-line answer list shown in place of the examples.
                        text = "Ja\nNee\n"
                    }
                }

                speakAndRequestSTT(this.text.toString())
            }
        } else {
            speakAndDisplayWhatToReportQuestion()
        }
    }

    /**
     * Third question: confirms the report type together with the direction that
     * reportBundle.distance implies.
     */
    internal fun speakAndDisplayReportTypeQuestion(noAnswerReceived: Boolean = false) {
        currentQuestion = 2

        val reportBundle = this.reportBundle
        val type = reportBundle?.type
        val title = if (type != null) view?.findViewById<TextView>(R.id.title) else null
        if (reportBundle != null && type != null && title != null) {
            title.apply {
                this.text = if (noAnswerReceived) {
                    getString(AppR.string.synodex_no_answer_received)
                } else {
                    var textToAdd = getString(AppR.string.synodex_in_your_own_direction)
                    // A distance of 0 keeps the own-direction phrase; any other value, such as 3
                    // or -1, switches to the other-direction phrase.
                    if (reportBundle.distance != 0) {
                        textToAdd = getString(AppR.string.synodex_in_the_other_direction)
                    }
                    // The direction phrase is passed, with a leading space, as the format argument
                    // after the type name.
                    getString(AppR.string.synodex_do_you_wanna_report_type, getString(ReportType.fromTypeId(type.code).stringRes), " " + textToAdd)
                }

                androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view?.findViewById<TextView>(R.id.title)!!, 1, 26, 1, 1)

                if (OrientationUtils.isPortrait(this@SynoDexMainDialogFragment.context)) {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view?.findViewById<TextView>(R.id.synoDexExamples)!!, 1, 26, 1, 1)

                    requireView().findViewById<TextView>(R.id.txtInfoHeader).apply {
                        text = getString(AppR.string.synodex_answer)
                    }
                    requireView().findViewById<TextView>(R.id.synoDexExamples).apply {
                        text = "Ja\nNee\n"
                    }
                }

                speakAndRequestSTT(this.text.toString())
            }
        } else {
            speakAndDisplayWhatToReportQuestion()
        }
    }

    /**
     * Shuffling all ten indices and taking the first is a uniform pick. If that resource id is
     * already taken, the method recurses and draws again; with two earlier picks, 8 of the 10
     * equally likely ids are free on each draw.
     */
    private fun getRandomExampleValue(alreadyTakenValues: IntArray): Int {
        val indexes = synoDexExamples.indices.toMutableList()
        Collections.shuffle(indexes)
        val randomInt = indexes.first()
        return if (alreadyTakenValues.contains(synoDexExamples[randomInt])) {
            getRandomExampleValue(alreadyTakenValues)
        } else {
            synoDexExamples[randomInt]
        }
    }

    /**
     * Applies the animated value to both width and height, so the circle stays square while it
     * grows and shrinks.
     */
    private class PulseAnimationListener internal constructor(private val layout: NightmodeLinearLayout) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val value = valueAnimator.animatedValue as Int
            val layoutParams = this.layout.layoutParams
            layoutParams.height = value
            layoutParams.width = value
            this.layout.layoutParams = layoutParams
        }
    }

    private class ButtonClickListener internal constructor(private val action: Int, private val fragment: SynoDexMainDialogFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            when (action) {
                0 -> {
                    AppUtils.logFlurryEventNoParams("Speech Report - User closes Speech Report Page - Tapped")

                    // Stops speech output and listening first, then dismisses; onDestroyView later
                    // shuts the engine down.
                    fragment.tts?.stop()
                    fragment.sttManager?.stopListening()
                    fragment.dismiss()
                }
                1 -> {
                    fragment.toggleSpeechToText()
                }
            }
        }
    }

    /**
     * Runs when a new engine from speakAndRequestSTT is ready. On success it sets the language and
     * speaks the text, with onDone moving on to listening. On failure it starts listening at once
     * without speaking.
     */
    private class TtsInitListener internal constructor(private val language: Language, private val fragment: SynoDexMainDialogFragment, private val text: String) : TextToSpeech.OnInitListener {
        override fun onInit(status: Int) {
            if (status == TextToSpeech.SUCCESS) {
                fragment.tts?.setLanguage(language.locale)
                fragment.tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(s: String?) {}

                    override fun onError(s: String?) {}

                    override fun onDone(s: String?) {
                        // Utterance callbacks may arrive off the main thread, so the switch to
                        // listening, which touches views, is posted to the UI thread.
                        fragment.activity?.runOnUiThread { fragment.toggleSpeechToText() }
                    }
                })
                // QUEUE_FLUSH drops anything still queued, and the fragment's hash code serves as
                // the utterance id.
                fragment.tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, fragment.hashCode().toString())
            } else {
                fragment.toggleSpeechToText()
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and both restore paths.
         */
        private const val KeyReportLocation = "keyReportLocation"

        /** Asks the current question again (after an unclear answer: with the no-answer prompt). */
        fun repeatCurrentQuestion(fragment: SynoDexMainDialogFragment, noAnswerReceived: Boolean) {
            fragment.speakOutCurrentQuestion(noAnswerReceived)
        }
    }
}
