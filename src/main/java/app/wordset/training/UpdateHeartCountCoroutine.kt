package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import orbit.syntax.reduce
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

/**
 * A wrong answer costs a heart. With none left the restore-hearts dialog opens; else, after the
 * fail card, the same word comes again.
 */
internal class UpdateHeartCountCoroutine(private val viewModel: CydeLixViewModel) {

    suspend operator fun invoke(store: StoreScope<CydeLixState, CydeLixAction>) {
        if (store.state.hasUnlimitedHearts.not()) {
            store.reduce { state.copy(hearts = state.hearts - 1) }
        }
        if (store.state.isGameOver) {
            store.postSideEffect(CydeLixAction.ShowRestoreDialog(store.state.hearts))
        } else {
            DelayedTrainModeOpener(viewModel).open(false)
        }
    }
}
