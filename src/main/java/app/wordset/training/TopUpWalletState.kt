package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

/** A wrong answer with no heart left offers the hearts' restore again. */
internal class TopUpWalletState(private val viewModel: CydeLixViewModel) {

    suspend operator fun invoke(store: StoreScope<CydeLixState, CydeLixAction>) {
        store.postSideEffect(CydeLixAction.ShowRestoreDialog(store.state.hearts))
    }
}
