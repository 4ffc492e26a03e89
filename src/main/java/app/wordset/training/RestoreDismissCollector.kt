package app.wordset.training

import app.navigation.ScreenActions
import com.example.englishapp.feature.wordset.training.view.CydeLixState
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import orbit.syntax.StoreScope

internal class RestoreDismissCollector(private val viewModel: CydeLixViewModel) :
    suspend (StoreScope<CydeLixState>) -> Unit {
    override suspend fun invoke(it: StoreScope<CydeLixState>) {
        // Only when no hearts are left does training leave for the failure-words screen of the
        // current word set.
        if (it.state.hearts == 0) {
            val wordSetId = viewModel.getWordSetState().wordSetId
            viewModel.navigator.navigate(ScreenActions.openSelteTra(wordSetId))
        }
    }
}
