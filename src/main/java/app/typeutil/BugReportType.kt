package app.typeutil

/*
 * A bug report's type is an Int code (0: none); it crosses parcels and shows in toString as the
 * code's text, which bugReportTypeOrdinal reads back.
 */
fun Int.bugReportTypeEnumName(): String = toString()

fun Int.bugReportTypeName(): String = toString()

fun String?.bugReportTypeOrdinal(): Int = this?.toIntOrNull() ?: 0

/** The type's key in the bug report events; types are 1 to 13 (0, none, has no key). */
fun Int.bugReportTypeKey(): String = listOf(
    "eng_mistake", "native_mistake", "no_correct_answer", "partner_phrase", "my_phrase", "recognition", "options",
    "voice", "other", "word_mistake_en", "word_mistake_native", "word_sound_problem", "word_picture_problem",
)[this - 1]
