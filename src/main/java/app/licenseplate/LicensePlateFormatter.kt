/*
 * Validates and normalizes six-character plates made of three blocks of letters and digits. Each
 * get…Patterns function returns anchored Regex objects for one block layout, with an optional dash
 * between blocks. isValidLicensePlate accepts input matching any layout. formatLicensePlate strips
 * dashes, takes the first layout that fits, and puts the dashes back at that layout's split
 * points.
 */
package app.licenseplate

import java.util.Locale

object LicensePlateFormatter {

/**
 * Tests all 14 patterns against the input as given, with no trimming or dash stripping. The
 * optional dashes let "ab-43-23" and "ab4323" both pass, while "ab--4323" or input with spaces
 * fails. Letters match in either case.
 */
@JvmStatic
fun isValidLicensePlate(licensePlate: String): Boolean {
    val formats = ArrayList<Regex>()
    formats.addAll(getTwoTwoTwoPatterns())
    formats.addAll(getTwoThreeOnePatterns())
    formats.addAll(getOneThreeTwoPatterns())
    formats.addAll(getThreeTwoOnePatterns())
    formats.addAll(getOneTwoThreePatterns())

    for (f in formats) {
        if (f.matches(licensePlate)) {
            return true
        }
    }
    return false
}

/**
 * Like the other getters, this compiles new Regex objects on every call, so each validation or
 * formatting run rebuilds them.
 */
fun getOneTwoThreePatterns(): ArrayList<Regex> {
    val oneTwoThreeFormats = ArrayList<Regex>()
    // a - 23 - bcd
    val oneDigit = Regex("^[a-zA-Z]{1}[-]?[\\d]{2}[-]?[a-zA-Z]{3}$")
    oneTwoThreeFormats.add(oneDigit)
    // 1 - aa - 345
    val oneLetter = Regex("^[\\d]{1}[-]?[a-zA-Z]{2}[-]?[\\d]{3}$")
    oneTwoThreeFormats.add(oneLetter)
    return oneTwoThreeFormats
}

/**
 * Three letters, two digits and one letter, or the digit/letter inverse, e.g. "abc12d" or
 * "123ab4".
 */
fun getThreeTwoOnePatterns(): ArrayList<Regex> {
    val threeTwoOneFormats = ArrayList<Regex>()
    val threeDigits = Regex("^[a-zA-Z]{3}[-]?[\\d]{2}[-]?[a-zA-Z]{1}$")
    threeTwoOneFormats.add(threeDigits)

    val threeLetters = Regex("^[\\d]{3}[-]?[a-zA-Z]{2}[-]?[\\d]{1}$")
    threeTwoOneFormats.add(threeLetters)
    return threeTwoOneFormats
}

fun getOneThreeTwoPatterns(): ArrayList<Regex> {
    val patterns = ArrayList<Regex>()
    // 1 - abc - 38
    val oneDigit = Regex("^[\\d]{1}[-]?[a-zA-Z]{3}[-]?[\\d]{2}$")
    patterns.add(oneDigit)
    // a - 918 - bc
    val oneLetter = Regex("^[a-zA-Z]{1}[-]?[\\d]{3}[-]?[a-zA-Z]{2}$")
    patterns.add(oneLetter)
    return patterns
}

fun getTwoThreeOnePatterns(): ArrayList<Regex> {
    val patterns = ArrayList<Regex>()
    // 12 - abc - 6
    val twoDigits = Regex("^[\\d]{2}[-]?[a-zA-Z]{3}[-]?[\\d]{1}$")
    patterns.add(twoDigits)
    // ab - 340 - v
    val twoLetters = Regex("^[a-zA-Z]{2}[-]?[\\d]{3}[-]?[a-zA-Z]{1}$")
    patterns.add(twoLetters)
    return patterns
}

/**
 * Six variants cover the 2-2-2 split, including cases where two adjacent blocks are the same kind,
 * such as four digits in a row.
 */
fun getTwoTwoTwoPatterns(): ArrayList<Regex> {
    val twoTwoTwoFormats = ArrayList<Regex>()
    // ab-43-23
    val twoTwoTwoDigitsSeparate = Regex("^[a-zA-Z]{2}[-]?[\\d]{2}[-]?[\\d]{2}$")
    twoTwoTwoFormats.add(twoTwoTwoDigitsSeparate)
    // 02-32-sd
    val twoTwoDigitsOneLetter = Regex("^[\\d]{2}[-]?[\\d]{2}[-]?[a-zA-Z]{2}$")
    twoTwoTwoFormats.add(twoTwoDigitsOneLetter)
    // 02-sd-43
    val twoTwoTwoDigitsOtherSeparate = Regex("^[\\d]{2}[-]?[a-zA-Z]{2}[-]?[\\d]{2}$")
    twoTwoTwoFormats.add(twoTwoTwoDigitsOtherSeparate)

    // ab-34-sd
    val twoTwoTwoLettersSeparate = Regex("^[a-zA-Z]{2}[-]?[\\d]{2}[-]?[a-zA-Z]{2}$")
    twoTwoTwoFormats.add(twoTwoTwoLettersSeparate)
    // es-sd-34
    val twoTwoTwoLettersMix = Regex("^[a-zA-Z]{2}[-]?[a-zA-Z]{2}[-]?[\\d]{2}$")
    twoTwoTwoFormats.add(twoTwoTwoLettersMix)
    // 34-ds-es
    val twoTwoTwoLettersMixDigits = Regex("^[\\d]{2}[-]?[a-zA-Z]{2}[-]?[a-zA-Z]{2}$")
    twoTwoTwoFormats.add(twoTwoTwoLettersMixDigits)

    return twoTwoTwoFormats
}

@JvmStatic
fun formatLicensePlate(licensePlate: String): String {
    var formattedLicensePlate = licensePlate
    // After every dash is removed, any input that matches a pattern below is exactly six
    // characters, so the fixed substring ranges stay in bounds.
    formattedLicensePlate = formattedLicensePlate.replace("-", "")

    // Groups are tried in the same order as in isValidLicensePlate, and the first match decides
    // the split. "12abc6" fails every 2-2-2 pattern, matches 2-3-1, and becomes "12-abc-6".
    for (pattern in getTwoTwoTwoPatterns()) {
        if (pattern.matches(formattedLicensePlate)) {
            val part1 = formattedLicensePlate.substring(0, 2)
            val part2 = formattedLicensePlate.substring(2, 4)
            val part3 = formattedLicensePlate.substring(4, 6)
            // Matched parts keep their original case; only unmatched input is uppercased.
            return "$part1-$part2-$part3"
        }
    }
    for (pattern in getTwoThreeOnePatterns()) {
        if (pattern.matches(formattedLicensePlate)) {
            val part1 = formattedLicensePlate.substring(0, 2)
            val part2 = formattedLicensePlate.substring(2, 5)
            val part3 = formattedLicensePlate.substring(5, 6)
            return "$part1-$part2-$part3"
        }
    }
    for (pattern in getOneThreeTwoPatterns()) {
        if (pattern.matches(formattedLicensePlate)) {
            val part1 = formattedLicensePlate.substring(0, 1)
            val part2 = formattedLicensePlate.substring(1, 4)
            val part3 = formattedLicensePlate.substring(4, 6)
            return "$part1-$part2-$part3"
        }
    }
    for (pattern in getThreeTwoOnePatterns()) {
        if (pattern.matches(formattedLicensePlate)) {
            val part1 = formattedLicensePlate.substring(0, 3)
            val part2 = formattedLicensePlate.substring(3, 5)
            val part3 = formattedLicensePlate.substring(5, 6)
            return "$part1-$part2-$part3"
        }
    }
    for (pattern in getOneTwoThreePatterns()) {
        if (pattern.matches(formattedLicensePlate)) {
            val part1 = formattedLicensePlate.substring(0, 1)
            val part2 = formattedLicensePlate.substring(1, 3)
            val part3 = formattedLicensePlate.substring(3, 6)
            return "$part1-$part2-$part3"
        }
    }
    // When no layout matches, the dash-free input is returned uppercased, so "x-y" becomes "XY".
    return formattedLicensePlate.uppercase(Locale.getDefault())
}
}
