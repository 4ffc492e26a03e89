package app.typeutil

/*
 * A bug report's type is an Int code (0: none); it crosses parcels and shows in toString as the
 * code's text, which bugReportTypeOrdinal reads back.
 */
fun Int.bugReportTypeEnumName(): String = toString()

fun Int.bugReportTypeName(): String = toString()

fun String?.bugReportTypeOrdinal(): Int = this?.toIntOrNull() ?: 0
