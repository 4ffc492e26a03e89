package wallet2

/**
 * Reordering constants changes their ordinals; renaming changes name().
 */
enum class HelpAction {
    InviteFriend,
    Support,
    FAQ,
}
