/*
 * Replaces the current screen with a SelteTraScreen for the current word set once the store state
 * has no hearts left.
 */
package app.wordset.training

import app.navigation.SelteTraScreen
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import orbit.syntax.StoreScope
import router.DeferredFactory
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

internal class RestoreDismissCollector(private val viewModel: CydeLixViewModel) :
    suspend (StoreScope<CydeLixState, CydeLixAction>) -> Unit {
    override suspend fun invoke(it: StoreScope<CydeLixState, CydeLixAction>) {
        // Only a count of exactly zero triggers this; any other count leaves navigation unchanged.
        if (it.state.hearts == 0) {
            val wordSetId = viewModel.wordSetState.id
            viewModel.navigator.replaceScreen(DeferredFactory.create(creator = SelteTraScreen(wordSetId)))
        }
    }
}
