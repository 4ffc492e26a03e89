/*
 * Renders the transaction status widget from the event held in the shared state; reading its value
 * recomposes when it changes.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.compose.wrappers.TransactionStatus
import app.wallet.eventbus.TransactionEventModel

@Composable
fun ProfileContentComposable(
    eventState: MutableState<TransactionEventModel?>
) {
    TransactionStatus(
        event = eventState.value,
    )
}
