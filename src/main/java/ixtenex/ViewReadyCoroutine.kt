/*
 * Logs the page open, then collects cached profiles while skipping nulls and repeats. Each new
 * profile starts its own intent, so the collection is not blocked while that profile's energy
 * timer runs.
 */
package ixtenex

import com.example.englishapp.feature.profile.character.view.IxteNexViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import org.orbitmvi.orbit.syntax.simple.intent

internal fun IxteNexViewModel.viewReady() {
    walletAnalyticsInteractor.logCharacterPageOpen()

    intent {
        cacheProfileUseCase
            .observeProfile()
            .filterNotNull()
            .distinctUntilChanged()
            .collect { profile ->
                intent { startTimer(viewModel = this@viewReady, profile = profile) }
            }
    }
}
