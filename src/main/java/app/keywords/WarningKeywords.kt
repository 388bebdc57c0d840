/*
 * Holds Dutch and English keyword tables that map spoken words to report types, directions and
 * yes/no answers, plus regexes for numeric replies. AnswerParser scans booleanKeywords, while
 * matchesDirection checks directionKeywords; both compare words in lowercase under the default
 * locale.
 */
package app.keywords

import app.report.type.Direction
import app.report.type.SpokenReportType
import java.util.Locale

object WarningKeywords {
    /**
     * Matches a whole answer of one to three digits: "80" and "130" match, "1300" does not.
     */
    val numberRegex = Regex("^([\\d]{1,3})$")

    val warningKeywords = mapOf(
        Pair(SpokenReportType.SPEED_TRAP, arrayOf("Flitser", "Flitsen", "Flitsten", "Geflitst", "Politie")),
        Pair(SpokenReportType.SPEED_CAM_GENERAL, arrayOf("Flitspaal")),
        Pair(SpokenReportType.STATIONARY_VEHICLE, arrayOf("Stilstaand", "Voertuig", "Pech", "Vluchtstrook")),
        Pair(SpokenReportType.ACCIDENT, arrayOf("Ongeval", "Ongeluk", "Botsing")),
        Pair(SpokenReportType.OBSTACLE, arrayOf("Obstakel", "Voorwerp")),
        Pair(SpokenReportType.SLIPPERY_ROAD, arrayOf("Slipgevaar", "Glad", "Nat", "Water", "Modder", "Zand", "Ijs", "Ijzel", "Sneeuw")),
        Pair(SpokenReportType.BUMPY_ROAD, arrayOf("Wegdek", "Gat", "Gaten", "Kuil", "Kuilen", "Kuiltje", "Kuiltjes", "Hobbel", "Hobbels")),
        Pair(SpokenReportType.ROADWORKS, arrayOf("Werkzaamheden", "Wegwerkzaamheden", "Werkverkeer")),
        Pair(SpokenReportType.TRAFFIC_JAM, arrayOf("File")),
        Pair(SpokenReportType.MAX_SPEED, arrayOf("Maximum", "Maximumsnelheid", "Snelheid", "Sneller", "Langzamer")),
    )

    val directionKeywords = mapOf(
        Pair(Direction.CURRENT_DIRECTION, arrayOf("Eigen", "Mijn")),
        Pair(Direction.OTHER_DIRECTION, arrayOf("Andere", "Tegenover", "Overkant")),
    )

    val booleanKeywords = mapOf(
        Pair(true, arrayOf("Ja", "Jazeker", "Yep", "Yes", "Jup", "Positive", "Positief")),
        Pair(false, arrayOf("Nee", "Nope", "Nah", "No", "Nada", "Negative", "Negatief")),
    )

    /* Checks whether a word is one of the keywords of the given direction.
     *
     * @return Returns true if the word matches a keyword of the direction (ignoring case), false otherwise.
     */
    fun matchesDirection(direction: Direction, word: String): Boolean {
        // getValue throws if the direction has no entry in this map.
        val keywords = directionKeywords.getValue(direction)

        keywords.forEach {
            if(it.lowercase(Locale.getDefault()) == word.lowercase(Locale.getDefault()))
                return true
        }

        return false
    }

    /**
     * Needs exactly one leading letter before one to three digits, so "a100" matches and "100"
     * alone does not.
     */
    val maxSpeedRegex = Regex("^[a-zA-Z]{1}?[\\d]{1,3}$")
    /**
     * Needs at least two digits in all, with an optional separator between them: "15", "1,5" and
     * "12.30" match, "5" does not.
     */
    val durationRegex = Regex("^[\\d]{1,3}?[.|,]?[\\d]{1,2}$")
}
