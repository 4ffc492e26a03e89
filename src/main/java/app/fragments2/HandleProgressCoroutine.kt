/*
 * Builds the in-progress title for a transaction event from its operation type and writes it,
 * together with the event, into view state in a single Orbit reduce.
 */
package app.fragments2

import app.wallet.eventbus.TransactionEventModel
import app.wallet.model.WalletOperation.Claim
import app.wallet.model.WalletOperation.PurchaseMarketCharacter
import app.wallet.model.WalletOperation.Swap
import app.wallet.model.WalletOperation.Transfer
import com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<TransactionProgressViewState, Any>.handleProgress(
    viewModel: TransactionProgressViewModel,
    event: TransactionEventModel?,
) = reduce {
    val operation = event?.type

    // The when covers the four matched operation types plus null, so it needs no else. A Transfer
    // title embeds the recipient key after walletFormatter shortens it.
    val title = when (operation) {
        is Transfer -> viewModel.resourceService.getStringFormatted(
            R.string.transaction_transfer_title, viewModel.walletFormatter.shortenKey(operation.to)
        )
        is Swap -> viewModel.resourceService.getString(R.string.transaction_swap_title)
        is Claim -> viewModel.resourceService.getString(R.string.transaction_claim_collect_title)
        is PurchaseMarketCharacter -> viewModel.resourceService.getString(R.string.transaction_purchase_character_title)
        // A null event also ends here, which gives an empty title.
        null -> ""
    }

    state.copy(
        event = event,
        title = title
    )
}
