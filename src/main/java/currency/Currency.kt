package currency

/**
 * The currencies the app shows and converts: the in-game L-star token, USDC and SOL.
 */
enum class Currency {
    LSTAR,
    USDC,
    SOL,
}
