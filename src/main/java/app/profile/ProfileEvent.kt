/*
 * The one-off events the profile screen can emit: invite text, a URL to browse, a support request,
 * or a transaction notification.
 */
package app.profile

import app.wallet.eventbus.TransactionEventModel

sealed class ProfileEvent {
    data class InviteAction(
        val text: String
    ) : ProfileEvent()

    data class Browse(
        val url : String
    ) : ProfileEvent()

    /**
     * Both fields default to null.
     */
    data class Support(
        val sendTo : String? = null,
        val file : String? = null,
    ) : ProfileEvent()

    data class ShowTransactionNotification(
        val event : TransactionEventModel
    )  : ProfileEvent()
}
