package app.util

/** The value, or 0 when it is missing. */
fun Int?.unboxOrZero(): Int = this ?: 0
