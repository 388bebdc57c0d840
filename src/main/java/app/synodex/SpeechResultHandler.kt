/*
 * Receives each speech recognition result and moves a spoken report dialog through three
 * questions, chosen by the fragment's currentQuestion: 0 reads the report type and possibly a
 * speed or direction, 1 reads a yes/no for the direction, and 2 reads a yes/no to submit or close.
 * All state lives on the dialog fragment: the handler writes reportBundle and then calls one of
 * its speakAndDisplay methods to ask the next question or repeat one. Confirming opens a separate
 * confirm dialog with the collected ReportQuery and the fragment's reportLocation. A failed
 * recognition repeats the current question whatever the step.
 */
package app.synodex

import app.answers.AnswerParser
import app.keywords.WarningKeywords
import app.report.query.ReportQuery
import app.report.type.Direction
import app.report.type.SpokenReportType
import app.utils.LoggerProvider
import nl.talririx.controllers.fragments.synodex.SynoDexConfirmDialogFragment
import nl.talririx.controllers.fragments.synodex.SynoDexMainDialogFragment

/**
 * Implementing the (Boolean, String) -> Unit function type lets an instance be passed wherever a
 * plain callback lambda is expected.
 */
class SpeechResultHandler(
    private val dialogFragment:SynoDexMainDialogFragment):(
        Boolean, String) -> Unit{
    override fun invoke(success: Boolean, message: String) {
        if (success) {
            // The when has no else branch, so any currentQuestion other than 0, 1 or 2 ignores the
            // result.
            when (dialogFragment.currentQuestion) {
                0 -> {
                    // Splitting on single spaces leaves empty strings for repeated spaces and
                    // keeps punctuation on words, so "camera," cannot equal a keyword "camera".
                    val sentenceAsArray = message.split(" ").toTypedArray()
                    var foundType: SpokenReportType? = null
                    //the last word matching a report type keyword decides the type
                    for (word in sentenceAsArray) {
                        var warningType: SpokenReportType? = null
                        // Within one word the first type in warningKeywords' iteration order whose
                        // list contains it wins, because of the break.
                        for ((type, keywords) in WarningKeywords.warningKeywords) {
                            if (keywords.any { keyword -> keyword.toLowerCase() == word.toLowerCase() }) {
                                warningType = type
                                break
                            }
                        }
                        if (warningType != null) {
                            foundType = warningType
                        }
                    }
                    // Each pass through question 0 replaces reportBundle, so a retry discards
                    // anything parsed before; it becomes null when no type word is found.
                    dialogFragment.reportBundle = if (foundType != null) {
                        val newReportBundle = ReportQuery()
                        newReportBundle.type = foundType
                        // This second pass reads every word, including those spoken before the
                        // type keyword.
                        for (word in sentenceAsArray) {
                            val wordLowerCase = word.toLowerCase()
                            when (newReportBundle.type) {
                                SpokenReportType.MAX_SPEED -> {
                                    if (WarningKeywords.numberRegex.matches(wordLowerCase)) {
                                        // A later number overwrites an earlier one, so "speed 50
                                        // no 80" stores 80.
                                        newReportBundle.speed = wordLowerCase.toInt()
                                    }
                                }
                                // The speed branches never set enabled, so a speed report always
                                // goes on to the direction question unless ReportQuery starts with
                                // enabled true.
                                SpokenReportType.SPEED_CAM_GENERAL -> {
                                    if (WarningKeywords.numberRegex.matches(wordLowerCase)) {
                                        newReportBundle.speed = wordLowerCase.toInt()
                                    }
                                }
                                else -> {
                                    // Distance 0 stands for the current direction and 1 for the
                                    // other; both checks run, so a word matching both ends at 1,
                                    // and across words the last matching word wins.
                                    if (WarningKeywords.matchesDirection(Direction.CURRENT_DIRECTION, wordLowerCase)) {
                                        newReportBundle.distance = 0
                                        newReportBundle.enabled = true
                                    }
                                    if (WarningKeywords.matchesDirection(Direction.OTHER_DIRECTION, wordLowerCase)) {
                                        newReportBundle.distance = 1
                                        newReportBundle.enabled = true
                                    }
                                }
                            }
                        }
                        newReportBundle
                    } else {
                        null
                    }
                    // enabled decides whether the direction question is skipped.
                    if (dialogFragment.reportBundle != null) {
                        if (dialogFragment.reportBundle!!.enabled) {
                            //both the type and the direction were recognized in the same sentence
                            LoggerProvider.logFlurryEventNoParams("Speech Report - " +
                                    "Type and direction detected simultaneously - Speech Recognition")
                            dialogFragment.speakAndDisplayReportTypeQuestion(false)
                        } else {
                            //type detected, direction not detected
                            dialogFragment.speakAndDisplayDirectionQuestion(false)
                        }
                    } else {
                        //report type not detected problem, try again
                        LoggerProvider.logFlurryEvent("Speech Report - " +
                                "Report type not detected - Speech Recognition", mapOf("sentence" to message))
                        dialogFragment.speakAndDisplayWhatToReportQuestion(true)
                    }
                }
                1 -> {
                    // This step needs the reportBundle built in question 0; without one the flow
                    // restarts from the first question.
                    if (dialogFragment.reportBundle != null) {
                        //direction detection, direction not detected in the first question
                        LoggerProvider.logFlurryEventNoParams("Speech Report - " +
                                "Type and direction detected not simultaneously - Speech Recognition")
                        // parseYesNo yields null for an answer it cannot read; yes maps to
                        // distance 0 and no to distance 1.
                        val currentDirection = AnswerParser.parseYesNo(message)
                        if (currentDirection != null) {
                            val finalCurrentDirection = currentDirection
                            dialogFragment.reportBundle?.distance = if (finalCurrentDirection) 0 else 1
                            dialogFragment.reportBundle?.enabled = true
                            dialogFragment.speakAndDisplayReportTypeQuestion(false)
                        } else {
                            //problem with the direction, try again
                            dialogFragment.speakAndDisplayDirectionQuestion(true)
                        }
                    } else {
                        //problem with determining the report direction, try again
                        LoggerProvider.logFlurryEvent("Speech Report - " +
                                "Report direction not detected - Speech Recognition", mapOf("sentence" to message))
                        dialogFragment.speakAndDisplayWhatToReportQuestion(true)
                    }
                }
                2 -> {
                    //determine if user wants submits the report or rejects it
                    if (dialogFragment.reportBundle != null) {
                        // A yes opens the confirm dialog, a no closes this one, and an unreadable
                        // answer asks again.
                        val submitConfirm = AnswerParser.parseYesNo(message)
                        if (submitConfirm != null) {
                            if (submitConfirm) {
                                LoggerProvider.logFlurryEventNoParams("Speech Report - " +
                                        "User confirms the speech report - Speech Recognition")
                                //user confirmed the speech report, show the report confirmation page
                                dialogFragment.fragmentManager?.let { fm ->
                                    dialogFragment.reportBundle?.let { reportBundle: ReportQuery ->
                                        dialogFragment.dismiss()
                                        val fragmentTransaction = fm.beginTransaction()
                                        //check if dialog is already shown
                                        val prevFrag = fm.findFragmentByTag("synoDexConfirmDialog")
                                        // Removing an earlier confirm dialog with the same tag in
                                        // this transaction keeps only one shown.
                                        if (prevFrag != null) {
                                            fragmentTransaction.remove(prevFrag)
                                        }
                                        // Adding to the back stack lets Back undo the transaction
                                        // that shows the confirm dialog.
                                        fragmentTransaction.addToBackStack(null)
                                        val synoDexConfirmDialogFragment = SynoDexConfirmDialogFragment(reportBundle, dialogFragment.reportLocation)
                                        synoDexConfirmDialogFragment.show(fragmentTransaction, "synoDexConfirmDialog")
                                    }
                                }
                            } else {
                                //user rejected the report, close the dialog
                                LoggerProvider.logFlurryEventNoParams("Speech Report - " +
                                        "User closes Speech Report Page - Tapped")
                                // The dialog closes without clearing reportBundle.
                                dialogFragment.dismiss()
                            }
                        } else {
                            //user isn't giving a valid proof of confirmation, ask again
                            dialogFragment.speakAndDisplayReportTypeQuestion(true)
                        }
                    } else {
                        //problem with determining if the report should be submitted, try again
                        LoggerProvider.logFlurryEvent("Speech Report - " +
                                "Report confirmation not detected - Speech Recognition", mapOf("sentence" to message))
                        dialogFragment.speakAndDisplayWhatToReportQuestion(true)
                    }
                }
            }
        } else {
            //speech recognition problem, try again
            SynoDexMainDialogFragment.repeatCurrentQuestion(dialogFragment, true)
        }
    }
}
