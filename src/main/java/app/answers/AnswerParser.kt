/*
 * Turns a spoken sentence into true, false or null by matching its words, ignoring case, against
 * the yes/no keyword lists.
 */
package app.answers

import app.keywords.WarningKeywords
import java.util.Locale

object AnswerParser {
    fun parseYesNo(sentence: String): Boolean? {
        var yesno: Boolean? = null

        sentence.split(" ").forEach { word ->
            yesno = null

            WarningKeywords.booleanKeywords.forEach { entry ->
                entry.value.forEach {
                    if(it.lowercase(Locale.getDefault()) == word.lowercase(Locale.getDefault()))
                        yesno = entry.key
                }
            }
        }

        return yesno
    }
}
