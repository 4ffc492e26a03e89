package app.util

import java.util.Locale

/** Keeps only the digits and dots, e.g. "1 234.5 SOL" -> "1234.5". */
fun String.filterDigitsAndDots(): String = filter { it.isDigit() || it == '.' }

/** Upper-cases the first letter, e.g. "beginner" -> "Beginner". */
fun String.capitalizeFirst(): String = replaceFirstChar { it.titlecase() }

/** Upper-cases the first letter by the rules of [locale]. */
fun String.capitalizeWithLocale(locale: Locale): String = replaceFirstChar { it.titlecase(locale) }
