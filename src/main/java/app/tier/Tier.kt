/*
 * Six levels, A1 to C2, plus UNDEFINED for anything unrecognised.
 */
package app.tier

enum class Tier {
    A1, A2, B1, B2, C1, C2, UNDEFINED;

    companion object Parser {
        /**
         * Exact, case-sensitive match. For example, "b1", an empty string or null all give
         * UNDEFINED.
         */
        fun parse(value: String?): Tier =
            when (value) {
                "A1" -> A1
                "A2" -> A2
                "B1" -> B1
                "B2" -> B2
                "C1" -> C1
                "C2" -> C2
                else -> UNDEFINED
            }
    }
}
