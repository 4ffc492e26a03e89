/*
 * Emits a one-off side effect carrying the given transaction so the profile UI can show it,
 * leaving state unchanged.
 */
package app.profile

import app.wallet.eventbus.TransactionEventModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ShowTransaction(
    private val transaction: TransactionEventModel,
) {
    suspend operator fun invoke(scope: SimpleSyntax<ProfileState, ProfileEvent>) {
        scope.postSideEffect(ProfileEvent.ShowTransactionNotification(transaction))
    }
}
