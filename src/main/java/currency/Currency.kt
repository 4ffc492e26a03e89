package currency

/**
 * The currencies the app shows and converts: the in-game L-star token, USDC and SOL.
 */
enum class Currency {
    LSTAR,
    USDC,
    SOL,
    ;

    companion object {
        /** The currency whose name matches code, ignoring case; null for an unknown or empty code. */
        fun fromCode(code: String) = entries.firstOrNull { it.name.equals(code, ignoreCase = true) }
    }
}
