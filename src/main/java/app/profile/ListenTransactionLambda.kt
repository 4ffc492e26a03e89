/*
 * While the store has subscribers, listens for unread wallet transaction events with
 * market-character purchases filtered out. It mirrors one of them into the profile state and
 * launches ShowTransaction for the first processed entry and the first failed entry. Then it marks
 * every processed and failed entry as read.
 */
package app.profile

import app.wallet.eventbus.TransactionEventModel
import app.wallet.eventbus.WalletOperationStatus
import com.example.englishapp.feature.profile.view.ProfileViewModel
import kotlinx.coroutines.flow.FlowCollector
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import orbit.syntax.repeatOnSubscription

class ListenTransactionLambda(private val viewModel : ProfileViewModel) {

    suspend operator fun invoke(container : StoreScope<ProfileState, ProfileEvent>){
        container.repeatOnSubscription {
            viewModel.walletTransactionEventBus.listen(excludeRead = true)
                .collect(FilterResultCollector(object : FlowCollector<Map<String, TransactionEventModel>>{
                    override suspend fun emit(result : Map<String, TransactionEventModel>) {
                        // Only the first PROCESSING entry is used; any other pending entries in
                        // this emission are ignored.
                        val pending = result.values.firstOrNull { it.status == WalletOperationStatus.PROCESSING }
                        val completed = result.values.filter { it.status == WalletOperationStatus.PROCESSED }
                        val failed = result.values.filter { it.status == WalletOperationStatus.FAILED }
                        val firstCompleted = completed.firstOrNull()
                        val firstFailed = failed.firstOrNull()
                        val show = pending ?: firstCompleted

                        // Show the pending transaction (preferred), otherwise the first one with status 2.
                        // With nothing to show, a shown transaction with status 2 is kept.
                        if (show != null || container.state.walletTransaction?.status != WalletOperationStatus.PROCESSED) {
                            // Example: with nothing pending or processed and a PROCESSED
                            // transaction in state, state is left unchanged; if state holds a
                            // FAILED one, it is reset to null.
                            container.reduce { state.copy(walletTransaction = show) }
                        }

                        firstCompleted?.let {
                            viewModel.collectLatestIn { ShowTransaction(it)(this) }
                        }

                        firstFailed?.let {
                            viewModel.collectLatestIn { ShowTransaction(it)(this) }
                        }

                        // PROCESSING entries are not marked, so they stay unread for the
                        // excludeRead listener.
                        val markAsReadList = ArrayList((completed + failed).map { it.id })
                        viewModel.walletTransactionEventBus.markRead(markAsReadList)
                    }
                }))
        }
    }
}
