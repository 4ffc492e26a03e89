/*
 * Immutable screen state whose defaults start with isProgress true, empty strings and zero counts.
 */
package app.referral.invite

data class InviteFriendState(
    val isProgress: Boolean = true,
    val isError: Boolean = false,
    val code: String = "",
    val codeActivationCount: Int = 0,
    val codeFulfilledCount: Int = 0,
    val youGotSum: String = "",
    val reward: String = "",
    val referralReward: String = ""
)
