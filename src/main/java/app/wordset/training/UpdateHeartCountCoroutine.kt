package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

/**
 * A wrong answer costs a heart; with none left the restore-hearts dialog opens. After the fail card
 * the same word comes again.
 */
internal class UpdateHeartCountCoroutine(private val viewModel: CydeLixViewModel) {

    suspend operator fun invoke(store: StoreScope<CydeLixState, CydeLixAction>) {
        if (store.state.hasUnlimitedHearts.not()) {
            store.reduce { state.copy(hearts = state.hearts - 1) }
        }
        if (store.state.isGameOver) {
            TopUpWalletState(viewModel)(store)
        }
        DelayedTrainModeOpener(viewModel).open(false)
    }
}
