/*
 * Logs an open event for the id in the UI state, stores the open time, then loads that dorbeno and
 * reduces each result into state.
 */
package app.dorbeno.state

import com.example.englishapp.feature.dorbeno.view.DorbenoViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import result.resultFlow

internal suspend fun onViewReady(
    viewModel: DorbenoViewModel,
    stateHolder: SimpleSyntax<DorbenoViewState, Any>
) {
    val currentState = viewModel.uiState
    val id = currentState.value.id
    viewModel.analyticsUseCase.logEvent(
        "dorbeno_open",
        mapOf("dorbeno_id" to id)
    )
    stateHolder.reduce {
        state.copy(openTimeMillis = viewModel.timeService.currentTimeMillis())
    }
    // Suspends here until the result flow completes.
    resultFlow { viewModel.getDorbenoUseCase.getDorbeno(id) }
        .collect(DorbenoResultCollector(stateHolder))
}
