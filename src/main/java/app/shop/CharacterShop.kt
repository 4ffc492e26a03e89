package app.shop

import app.paywall.shop.CharacterShopSource

/**
 * Offer state of one choose-character paywall; each view model gets its own instance.
 */
class CharacterShop : CharacterShopSource
