package wallet2

/**
 * Reordering constants changes their ordinals; renaming changes name().
 */
enum class CharacterAction {
    ManageCharacter,
    PurchaseCharacter,
    RentCharacter,
}
