package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import restore.domain.RestoreType
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

/** No heart left: the restore dialog with the cost of three hearts from the backend (none when it can't be had). */
internal class TopUpWalletState(private val viewModel: CydeLixViewModel) {

    suspend operator fun invoke(store: StoreScope<CydeLixState, CydeLixAction>) {
        runCatching { viewModel.heartsRepository.fetchRestoreData(RestoreType.WORDSET, 3).cost }
            .onSuccess { store.postSideEffect(CydeLixAction.ShowRestoreDialog(it)) }
    }
}
