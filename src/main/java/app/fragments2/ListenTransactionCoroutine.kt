/*
 * Delivers wallet transaction events for one tracked id to a progress view model. MapValueFlow
 * narrows a stream of id-to-event maps to the entry under one key, using MapValueCollector to
 * forward that entry only when the key is present. TransactionEventCollector then acts on each
 * event by its status. Progress and error handling run as new intents on the view model, and the
 * ending steps cancel viewModel.job and call walletRepository.exit(). The failed branch reads
 * showErrorDialog from the store's state each time an event arrives.
 */
package app.fragments2

import app.wallet.eventbus.TransactionEventModel
import app.wallet.eventbus.WalletOperationStatus
import com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal object ListenTransactionCoroutine {

    /**
     * store is read only in the failed branch, and viewModel supplies the job, the repository and
     * the intent scope.
     */
    class TransactionEventCollector(
        private val viewModel: TransactionProgressViewModel,
        private val store: SimpleSyntax<TransactionProgressViewState, Any>,
    ) : FlowCollector<TransactionEventModel> {
        override suspend fun emit(value: TransactionEventModel) {
            // Processing hands the event to progress handling. Processed, and failed while
            // showErrorDialog is false, run the same two ending steps.
            when (value.status) {
                WalletOperationStatus.PROCESSING -> viewModel.intent {
                    handleProgress(viewModel = viewModel, event = value)
                }
                WalletOperationStatus.PROCESSED -> {
                    // The job is the one onViewReady stores from its repeatOnSubscription block,
                    // so cancelling it ends that collection. When job is null, only exit runs.
                    viewModel.job?.let { it.cancel() }
                    viewModel.walletRepository.exit()
                }
                // onViewReady sets this flag from lazyArgs.value.active, so an active screen
                // handles the error instead of exiting.
                WalletOperationStatus.FAILED -> when (store.state.showErrorDialog) {
                    false -> {
                        viewModel.job?.let { it.cancel() }
                        viewModel.walletRepository.exit()
                    }
                    true -> viewModel.intent {
                        handleError(viewModel = viewModel, event = value)
                    }
                }
            }
        }
    }

    // Emits the event stored under [key] in each map, skipping maps that lack it.
    class MapValueFlow(
        private val source: Flow<Map<String, TransactionEventModel>>,
        private val key: String,
    ) : Flow<TransactionEventModel> {
        override suspend fun collect(collector: FlowCollector<TransactionEventModel>) {
            // Each collect call wraps its own collector, so the key filter applies per collector.
            source.collect(MapValueCollector(collector, key))
        }

        class MapValueCollector(
            private val downstream: FlowCollector<TransactionEventModel>,
            private val key: String,
        ) : FlowCollector<Map<String, TransactionEventModel>> {
            override suspend fun emit(value: Map<String, TransactionEventModel>) {
                // An absent key gives null and nothing is emitted. For example, {"a": e1} with key
                // "b" is skipped.
                value[key]?.let { downstream.emit(it) }
            }
        }
    }

}
