package app.fragments2

import app.wallet.eventbus.TransactionEventModel
import com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal object ListenTransactionCoroutine {

    class TransactionEventCollector(
        private val viewModel: TransactionProgressViewModel,
        private val store: SimpleSyntax<TransactionProgressViewState, *>,
    ) : FlowCollector<TransactionEventModel> {
        override suspend fun emit(value: TransactionEventModel) {
            // Status 1 hands the event to progress handling. Status 3, and status 2 while
            // showErrorDialog is false, run the same two ending steps. Any other status is
            // ignored.
            when (value.status) {
                1 -> id0.e_2.b(
                    viewModel,
                    HandleProgressCoroutine(transactionEvent = value, viewModel = viewModel),
                )
                3 -> {
                    viewModel.job?.let { ya0.j0_2.b(it) }
                    viewModel.walletRepository.finishTransaction()
                }
                // Read from the store when each event arrives, not when this collector was built,
                // so later reduces are seen.
                2 -> when (store.state.showErrorDialog) {
                    false -> {
                        viewModel.job?.let { ya0.j0_2.b(it) }
                        viewModel.walletRepository.finishTransaction()
                    }
                    true -> id0.e_2.b(
                        viewModel,
                        HandleErrorCoroutine(transactionEvent = value, viewModel = viewModel),
                    )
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
            // Every collect of this flow starts a new collect of source, wrapping the given
            // collector.
            source.collect(MapValueCollector(collector, key))
        }

        class MapValueCollector(
            private val downstream: FlowCollector<TransactionEventModel>,
            private val key: String,
        ) : FlowCollector<Map<String, TransactionEventModel>> {
            override suspend fun emit(value: Map<String, TransactionEventModel>) {
                value[key]?.let { downstream.emit(it) }
            }
        }
    }

}
