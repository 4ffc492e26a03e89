package app.paywall.shop

/**
 * The character offer state of the choose-character paywall, as its view model holds it.
 */
interface CharacterShopSource
