/*
 * Orbit intent extension that, in builds with the Beagle flag set and for a non-empty query,
 * selects the stand named by the query and then posts an Idle side effect.
 */
package app.main.viewmodel

import app.di.BuildConfigFlags
import com.example.englishapp.feature.main.view.MainViewModel
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import state.MainState
import state.StateBase

suspend fun SimpleSyntax<MainState, StateBase>.deeplinkQueryCoroutine(
    query: String?,
    viewModel: MainViewModel
) {
    if (query.isNullOrEmpty()) return
    if (!BuildConfigFlags.WITH_BEAGLE) return
    viewModel.saveStandUseCase.selectStand(query)
    // Waits 300 ms after selecting the stand before posting Idle; delay suspends the intent rather
    // than blocking its thread.
    delay(300)
    postSideEffect(StateBase.Idle)
}
